/*
 * Supplies station data from three places: a station list bundled as a JSON asset and parsed once
 * when the datastore is built, the current station kept in preferences, and full station details
 * fetched through the cruiser API. Local lookups search the bundled list by request-station id.
 * Remote lookups wrap any failure in DataException.
 */
package com.talviren.radio.francebleu.android.data.station.datastore

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore
import com.talviren.radio.francebleu.android.data.station.model.LocalSourceStation
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import java.io.InputStreamReader

class StationDatastore(
    context: Context,
    private val preferencesDatastore: PreferencesDatastore,
    private val cruiser: Cruiser,
) {

    companion object {
        private const val PATH_STATIONS_FILE = "json/stations.json"
    }

    /**
     * Read once during construction, so a missing asset or bad JSON makes the constructor fail
     * rather than a later lookup.
     */
    val localSourceStations: List<LocalSourceStation> =
        parseLocalSourceStationsFromFile(context, PATH_STATIONS_FILE)

    var bleuStation: BleuStation
        get() = preferencesDatastore.bleuStation
        set(value) {
            preferencesDatastore.bleuStation = value
        }

    /**
     * Linear scan returning the first entry whose request-station id matches, or null when none
     * does; duplicate ids resolve to the one earliest in the file.
     */
    fun getLocalStationFromId(id: String): LocalSourceStation? {
        localSourceStations.forEach {
            if (it.reqStation.id == id) {
                return it
            }
        }
        return null
    }

    fun getStationFromReqStation(reqStation: ReqStation): Station =
        try {
            val api = cruiser.api
            api.getStation(reqStation)
        } catch (exception: Exception) {
            throw DataException(exception)
        }

    private fun parseLocalSourceStationsFromFile(
        context: Context,
        path: String,
    ): List<LocalSourceStation> {
        val inputStream = context.assets.open(path)
        val reader = JsonReader(InputStreamReader(inputStream, "UTF-8"))

        val gson = GsonBuilder()
            .registerTypeAdapter(
                LocalSourceStation::class.java,
                JsonDeserializer { json: JsonElement, _, _ ->
                    LocalSourceStation.fromJson(json)
                } as JsonDeserializer<LocalSourceStation>
            ).create()

        val templateType = object : TypeToken<List<LocalSourceStation>>() {}.type
        return gson.fromJson(reader, templateType)
    }
}
