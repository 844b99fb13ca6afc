/*
 * Persists user settings in one private SharedPreferences file: the chosen station as Gson JSON,
 * plus department code, TV station id, standby state and time, and an app launch counter. Each
 * property reads the file on every get and writes asynchronously with apply() on set. The launch
 * counter differs: it is read once at construction and then served from memory.
 */
package com.talviren.radio.francebleu.android.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

class PreferencesDatastore(context: Context, private val gson: Gson) {

    companion object {
        private const val PREFERENCES = "PREFERENCES"

        private const val PREFERENCES_STATION_JSON = "PREFERENCES_STATION_JSON"

        private const val PREFERENCES_DEPARTMENT_CODE = "PREFERENCES_DEPARTMENT_CODE"
        private const val PREFERENCES_TV_STATION_ID = "PREFERENCES_TV_STATION_ID"

        private const val PREFERENCES_STANDBY_RUNNING = "PREFERENCES_STANDBY_RUNNING"
        private const val PREFERENCES_STANDBY_TIME = "PREFERENCES_STANDBY_TIME"
        private const val PREFERENCES_APP_LAUNCH_COUNT = "PREFERENCES_APP_LAUNCH_COUNT"
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCES, 0)

    /**
     * Gson returns null for a null string, so an unset station reads as null; setting null stores
     * the JSON text "null", which also reads back as null.
     */
    var bleuStation: BleuStation?
        get() = gson.fromJson(sharedPreferences.getString(PREFERENCES_STATION_JSON, null), BleuStation::class.java)
        set(station) {
            sharedPreferences.edit().putString(PREFERENCES_STATION_JSON, gson.toJson(station)).apply()
        }

    var departmentCode: String?
        get() = sharedPreferences.getString(PREFERENCES_DEPARTMENT_CODE, null)
        set(code) {
            sharedPreferences.edit().putString(PREFERENCES_DEPARTMENT_CODE, code).apply()
        }

    var tvStationId: String?
        get() = sharedPreferences.getString(PREFERENCES_TV_STATION_ID, null)
        set(id) {
            sharedPreferences.edit().putString(PREFERENCES_TV_STATION_ID, id).apply()
        }

    var isStandbyRunning: Boolean
        get() = sharedPreferences.getBoolean(PREFERENCES_STANDBY_RUNNING, false)
        set(running) {
            sharedPreferences.edit().putBoolean(PREFERENCES_STANDBY_RUNNING, running).apply()
        }

    /**
     * Reads 0 when no standby time was saved.
     */
    var standbyTimeMillis: Long
        get() = sharedPreferences.getLong(PREFERENCES_STANDBY_TIME, 0)
        set(millis) {
            sharedPreferences.edit().putLong(PREFERENCES_STANDBY_TIME, millis).apply()
        }

    /**
     * Writes update the in-memory field first, so reads see the new count before apply() finishes
     * persisting it.
     */
    var appLaunchCount: Long = sharedPreferences.getLong(PREFERENCES_APP_LAUNCH_COUNT, 0)
        set(value) {
            field = value
            sharedPreferences.edit().putLong(PREFERENCES_APP_LAUNCH_COUNT, value).apply()
        }
}
