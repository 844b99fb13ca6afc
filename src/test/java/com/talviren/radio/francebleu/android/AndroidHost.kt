package com.talviren.radio.francebleu.android

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * What Android does for the app's process and Robolectric does not, set before each test's
 * application starts (BleuApplication binds the player service and starts Crashlytics there):
 * - a bindService reaches the service the manifest declares (robolectric.bindRealServices);
 * - uncaught exceptions reach a default handler. Crashlytics hands them on to it, and ends the
 *   JVM when there is none; here they are printed.
 * Registered in src/test/resources/META-INF/services.
 */
class AndroidHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        System.setProperty("robolectric.bindRealServices", "true")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }
    }
}
