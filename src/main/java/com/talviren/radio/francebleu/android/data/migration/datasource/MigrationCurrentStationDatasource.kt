/*
 * Moves the saved current station from an old JSON entry to a plain station code entry in the same
 * shared preferences file. The JSON is parsed with Gson into a private record holding only
 * reqStation, and the mapper turns that into a station whose id is stored.
 */
package com.talviren.radio.francebleu.android.data.migration.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper

class MigrationCurrentStationDatasource(
    context: Context,
    private val gson: Gson,
    private val radioStationMapper: RadioStationMapper
) {

    companion object {
        private const val PREFERENCES = "PREFERENCES"
        private const val PREFERENCES_RADIO_STATION_CODE = "PREFERENCES_RADIO_STATION_CODE"
        private const val DEPRECATED_KEY_STATION_JSON = "PREFERENCES_STATION_JSON"
    }

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Convert json station to station code
     */
    fun migrationStationStorageMethod() {
        // Returns at once when the old JSON key is absent, so calls after a successful migration
        // do nothing.
        if (sharedPreferences.contains(DEPRECATED_KEY_STATION_JSON).not()) return

        val deprecatedStationJson = sharedPreferences.getString(DEPRECATED_KEY_STATION_JSON, null)
        val deprecatedStation = gson.fromJson(deprecatedStationJson, DeprecatedStation::class.java)
        val station = radioStationMapper.fromId(deprecatedStation.reqStation)
        // If the mapper finds no station, the old JSON stays in place and no code is written.
        if (station != null) {
            sharedPreferences.edit()
                .remove(DEPRECATED_KEY_STATION_JSON)
                .putString(PREFERENCES_RADIO_STATION_CODE, station.id)
                .apply()
        }
    }

    /**
     * Simple Station config
     */
    private data class DeprecatedStation(@SerializedName("reqStation") val reqStation: String)
}
