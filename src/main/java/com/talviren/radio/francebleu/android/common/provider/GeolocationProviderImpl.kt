/*
 * Resolves the device's current position into a LocationResult. It checks the location permission
 * first and then whether location services are on. It then asks the fused location provider for
 * one high-accuracy fix and reverse-geocodes it into an address line. The caller stays suspended
 * until the task listener resumes it, and that listener runs on a cached thread pool where the
 * blocking Geocoder call happens. The outcomes are NeedPermissions, Disabled, Error or Success.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.talviren.radio.francebleu.android.domain.common.provider.GeolocationProvider
import com.talviren.radio.francebleu.android.domain.location.model.LocationData
import com.talviren.radio.francebleu.android.domain.location.model.LocationResult
import com.talviren.radio.francebleu.android.domain.location.model.LocationResult.Disabled
import com.talviren.radio.francebleu.android.domain.location.model.LocationResult.NeedPermissions
import com.talviren.radio.francebleu.android.domain.location.model.LocationResult.Success

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GeolocationProviderImpl(private val context: Context) : GeolocationProvider {

    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Built once with the default locale at construction, so addresses keep that locale for the
     * provider's lifetime.
     */
    private val geocoder = Geocoder(context, Locale.getDefault())

    /**
     * Shared by all getLocation calls; threads are created on demand and reused when idle.
     */
    private val geocodingExecutor = Executors.newCachedThreadPool()

    /**
     * A grant of either fine or coarse location is enough.
     */
    override fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    override fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)

    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): LocationResult {
        // Each branch resumes the continuation exactly once. Because suspendCoroutine is not
        // cancellable, the caller waits until the location task completes.
        return suspendCoroutine { continuation ->
            if (!hasPermission()) {
                // Permission is checked before the enabled state, so a device with location off
                // and no permission gets NeedPermissions.
                continuation.resume(NeedPermissions)
            } else if (!isLocationEnabled()) {
                continuation.resume(Disabled)
            } else {
                // A new cancellation token is made for each request.
                fusedLocationClient.getCurrentLocation(
                    LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
                ).addOnCompleteListener(geocodingExecutor) {
                    // The listener runs on geocodingExecutor, so geocoding stays off the main thread.
                    if (!it.isSuccessful || it.result == null) {
                        // A failed task and a task that succeeds with no location both map to
                        // Error; isSuccessful is tested first so a failed task's result is never
                        // read.
                        continuation.resume(LocationResult.Error)
                        // Returning here keeps the Success resume below from also running on the
                        // same continuation.
                        return@addOnCompleteListener
                    }
                    // Success always carries the coordinates, even when geocoding returns a null
                    // address.
                    continuation.resume(
                        Success(
                            LocationData(
                                address = getAddress(
                                    latitude = it.result.latitude,
                                    longitude = it.result.longitude
                                ),
                                latitude = it.result.latitude,
                                longitude = it.result.longitude
                            ),
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the first address line of the first match, or null when the geocoder finds nothing
     * or its service is unavailable.
     */
    internal fun getAddress(latitude: Double, longitude: Double): String? {
        return try {
            // Asks for at most one match and takes its first address line.
            geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
        } catch (e: IOException) {
            null
        }
    }
}
