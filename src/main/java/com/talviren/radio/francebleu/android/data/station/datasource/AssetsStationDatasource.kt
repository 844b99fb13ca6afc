/*
 * Loads the station list bundled as a JSON asset, parsing it with Gson, and finds an entry by
 * station id.
 */
package com.talviren.radio.francebleu.android.data.station.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.data.station.model.LocalStationEntity
import java.nio.charset.StandardCharsets

class AssetsStationDatasource(
    private val context: Context,
    private val gson: Gson,
) {

    companion object {
        const val PATH_STATIONS_FILE = "json/stations.json"
    }

    /**
     * The getter reopens and parses the file on every read, so each lookup re-reads the whole
     * list.
     */
    val stations: List<LocalStationEntity>
        get() = context.assets.open(PATH_STATIONS_FILE).reader(StandardCharsets.UTF_8).let { reader ->
            gson.fromJson(
                reader,
                object : TypeToken<List<LocalStationEntity>>() {}.type
            )
        }

    fun findStationById(stationId: FranceBleuStation): LocalStationEntity {
        // Throws NoSuchElementException if no entry has the id; duplicates resolve to the first.
        return stations.first { it.stationId == stationId.id }
    }
}
