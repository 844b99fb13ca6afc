/*
 * Persists the standby running flag and its absolute end time in a private SharedPreferences file,
 * so the state outlives the process.
 */
package com.talviren.radio.francebleu.android.data.standby.datasource

import android.content.Context
import android.content.SharedPreferences

class StandbyPrefDatasource(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES,
        Context.MODE_PRIVATE
    )

    /**
     * Defaults to false when nothing has been stored yet.
     */
    fun isStandbyRunning(): Boolean = sharedPreferences.getBoolean(KEY_RUNNING, false)

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    fun setStandbyRunning(running: Boolean) = sharedPreferences.edit().putBoolean(
        KEY_RUNNING,
        running
    ).apply()

    /**
     * Returns 0 when unset. The stored value is an absolute end time in milliseconds, not a
     * duration.
     */
    fun getStandbyTimeMillis(): Long = sharedPreferences.getLong(KEY_TIME, 0)

    fun setStandbyTimeMillis(standbyTimeMillis: Long) = sharedPreferences.edit().putLong(
        KEY_TIME,
        standbyTimeMillis
    ).apply()

    companion object {
        private const val PREFERENCES = "STANDBY_PREFERENCES"
        private const val KEY_RUNNING = "KEY_RUNNING"
        private const val KEY_TIME = "KEY_TIME"
    }
}
