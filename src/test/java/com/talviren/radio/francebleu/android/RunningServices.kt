/*
 * Shadows ContextImpl.startService so that a start aimed at a service already bound in the test
 * also reaches that service's onStartCommand. After Robolectric records the intent, the override
 * reads the bound-service records through reflection, finds the live Service for the intent's
 * component and posts onStartCommand to the main looper.
 */
package com.talviren.radio.francebleu.android

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers

/**
 * The host's start of a service that runs in the app's process (one the app has bound): Android
 * hands each start to its onStartCommand on the main thread; Robolectric only keeps the intent
 * (kept still, for tests that read it). Registered for every test in
 * src/test/resources/robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class RunningServices : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(service).also {
        val bound = ReflectionHelpers.getField<Any>(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices")
        // An intent whose component has no bound record stops here, leaving only Robolectric's
        // recorded start.
        val record = ReflectionHelpers.getField<Map<ComponentName, Any>>(bound, "records")[service.component] ?: return@also
        val running = ReflectionHelpers.getField<Service?>(record, "service") ?: return@also
        // The start id keeps growing across every shadow and test, since starts lives in the
        // companion.
        Handler(Looper.getMainLooper()).post { running.onStartCommand(service, 0, ++starts) }
    }

    private companion object {
        var starts = 0
    }
}
