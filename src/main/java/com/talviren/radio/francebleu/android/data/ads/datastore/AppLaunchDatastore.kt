/*
 * Stores the app-launch count in a private SharedPreferences file and reads it back.
 */
package com.talviren.radio.francebleu.android.data.ads.datastore

import android.content.Context

/**
 * Class used to interact with shared preferences.
 */
class AppLaunchDatastore(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getAppLaunchCount(): Long {
        // Returns 0 when no count has been stored yet.
        return sharedPreferences.getLong(PREFERENCES_APP_LAUNCH_COUNT, 0)
    }

    fun setAppLaunchCount(appLaunchCount: Long) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getAppLaunchCount already sees the new value.
        sharedPreferences.edit()
            .putLong(PREFERENCES_APP_LAUNCH_COUNT, appLaunchCount)
            .apply()
    }

    companion object {
        private const val PREFERENCES = "PREFERENCES"
        private const val PREFERENCES_APP_LAUNCH_COUNT = "PREFERENCES_APP_LAUNCH_COUNT"
    }
}
