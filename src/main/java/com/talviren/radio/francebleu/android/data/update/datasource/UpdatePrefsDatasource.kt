/*
 * Keeps the time of the last optional-update prompt in a private SharedPreferences file.
 */
package com.talviren.radio.francebleu.android.data.update.datasource

import android.content.Context

class UpdatePrefsDatasource(context: Context) {

    companion object {
        private const val PREFERENCES = "UPDATE"
        private const val PREFERENCES_LAST_UPDATE_TIME = "PREFERENCES_LAST_UPDATE_TIME"
    }

    private val sharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Reads 0 when the value was never written. The setter uses apply(), so the write reaches disk
     * asynchronously.
     */
    var lastUpdateTimeMs: Long
        get() = sharedPreferences.getLong(PREFERENCES_LAST_UPDATE_TIME, 0)
        set(value) = sharedPreferences.edit().putLong(PREFERENCES_LAST_UPDATE_TIME, value).apply()
}
