package com.talviren.radio.francebleu.android

import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * What Android does for the app's process and Robolectric does not, set before each test's
 * application starts (BleuApplication binds the player service and starts Crashlytics there):
 * - a bindService reaches the service the manifest declares (robolectric.bindRealServices);
 * - uncaught exceptions reach a default handler. Crashlytics hands them on to it, and ends the
 *   JVM when there is none; here they are printed;
 * - no activity of an earlier test is still known to AppCompat.
 * Registered in src/test/resources/META-INF/services.
 */
class AndroidHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        System.setProperty("robolectric.bindRealServices", "true")
        // the previous test's activities went with its application; AppCompat would still recreate them on a theme change
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }
    }
}
