/*
 * Keeps the chosen station in private SharedPreferences as its id string and resolves it back to a
 * FranceBleuStation enum entry on read.
 */
package com.talviren.radio.francebleu.android.data.station.datasource

import android.content.Context
import android.content.SharedPreferences
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation

class CurrentStationDatasource(context: Context) {

    companion object {
        private const val PREFERENCES = "PREFERENCES"
        private const val PREFERENCES_RADIO_STATION_CODE = "PREFERENCES_RADIO_STATION_CODE"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setSelectedStation(radioStation: FranceBleuStation) {
        // apply saves asynchronously, so reads see the new id at once while the disk write
        // finishes later.
        sharedPreferences.edit().putString(PREFERENCES_RADIO_STATION_CODE, radioStation.id).apply()
    }

    fun getSelectedStation(): FranceBleuStation? {
        // Returns null when nothing is saved or when the saved id matches no current enum entry.
        return sharedPreferences.getString(PREFERENCES_RADIO_STATION_CODE, null)?.let { radioId ->
            FranceBleuStation.entries.firstOrNull { it.id == radioId }
        }
    }
}
