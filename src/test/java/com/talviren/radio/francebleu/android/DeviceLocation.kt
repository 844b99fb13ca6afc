/*
 * Replaces LocationServices.getFusedLocationProviderClient with a dynamic proxy over the
 * FusedLocationProviderClient interface. Every call on the proxy goes through one handler, and
 * that includes toString, equals and hashCode. The handler throws IllegalStateException for any
 * method but getCurrentLocation and ignores the call's arguments. It returns a completed task
 * holding the newest last-known location among the enabled providers, or null when none has one.
 */
package com.talviren.radio.francebleu.android

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's fused location service, which Google Play services gives a phone and the host
 * lacks (the client's requests failed with "API: LocationServices.API is not available on this
 * device"): the fused client's current location is the newest one the LocationManager holds (a
 * test sets it with shadowOf(locationManager).simulateLocation, as one does on an emulator). Only
 * getCurrentLocation, the member the app calls, is answered. Registered for every test in
 * src/test/resources/robolectric.properties.
 */
@Implements(LocationServices::class, isInAndroidSdk = false)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                DeviceLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
            ) { _, method, _ ->
                check(method.name == "getCurrentLocation") { "the host's fused client has no ${method.name}" }
                val manager = context.getSystemService(LocationManager::class.java)
                // getProviders(true) lists only enabled providers, and the newest fix is the one
                // with the largest elapsedRealtimeNanos: of fixes at 5 s and 9 s, the 9 s one
                // wins. Tasks.forResult gives a task that is already complete, so listeners run
                // without waiting.
                Tasks.forResult(
                    manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
                )
            } as FusedLocationProviderClient
    }
}
