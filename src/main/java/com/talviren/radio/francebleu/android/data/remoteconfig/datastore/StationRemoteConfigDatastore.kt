/*
 * Looks up one station's entry in a JSON list of per-station settings from remote config and
 * exposes two fields of it. Both public getters go through the same private lookup. That lookup
 * fetches and parses the whole list on every call, then keeps the first entry whose stationId
 * equals the station's id. A blank value, a parse error or no matching entry all give null, and
 * the first two are also logged.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.StationConfigEntity
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.EngageConfig

class StationRemoteConfigDatastore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val gson: Gson,
    private val timberProvider: TimberProvider,
) {

    fun getHoroscopeConceptId(franceBleuStation: FranceBleuStation): String? {
        return getStationsConfig(franceBleuStation)?.horoscopeShowId
    }

    fun getEngageData(franceBleuStation: FranceBleuStation): EngageConfig? {
        return getStationsConfig(franceBleuStation)?.engage
    }

    private fun getStationsConfig(station: FranceBleuStation): StationConfigEntity? {
        try {
            val rawJson = firebaseRemoteConfigDatasource.getString(STATIONS_CONFIG)
            if (rawJson.isNotEmpty()) {
                // customListType supplies the generic list type to Gson; find stops at the first
                // match, so entries that repeat a station id after it are ignored.
                return gson.fromJson<List<StationConfigEntity>>(
                    rawJson,
                    StationConfigEntity.customListType,
                ).find {
                    it.stationId == station.id
                }
            } else {
                timberProvider.e(LOG_TAG, "Error parsing station config: RemoteConfig null")
            }
        } catch (jse: JsonSyntaxException) {
            timberProvider.e(LOG_TAG, jse, "Error parsing station config")
        }
        return null
    }

    companion object {
        const val STATIONS_CONFIG = "stations_config"
        private const val LOG_TAG = "StationRemoteConfigDS"
    }
}
