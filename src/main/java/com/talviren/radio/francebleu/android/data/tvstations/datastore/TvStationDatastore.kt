/*
 * Reads the bundled TV station list from a JSON asset with Gson, parsing it only once, on first
 * access.
 */
package com.talviren.radio.francebleu.android.data.tvstations.datastore

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.tvstations.model.TvStationEntity
import java.io.InputStreamReader

class TvStationDatastore(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * Because of lazy, the asset is parsed on first use and the list is then reused; if parsing
     * throws, the caller gets the exception and the next access tries again.
     */
    val tvStations by lazy {
        val inputStream = context.assets.open(PATH_TV_STATIONS_FILE)
        val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
        gson.fromJson<List<TvStationEntity>>(
            inputStreamReader,
            object : TypeToken<List<TvStationEntity>>() {}.type
        )
    }

    companion object {
        private const val PATH_TV_STATIONS_FILE = "json/tvStations.json"
    }
}
