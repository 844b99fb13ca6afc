/*
 * Holds one station read from a local JSON source and builds it from a Gson element. fromJson
 * reads required string fields and a locations array, plus an optional department code and city
 * names, then passes them all to the secondary constructor. That constructor is the path here that
 * assigns the lateinit locations and cities. Objects made through the primary constructor leave
 * both unset, so reading either one throws UninitializedPropertyAccessException.
 */
package com.talviren.radio.francebleu.android.data.station.model

import com.google.gson.JsonElement
import com.talviren.android.cruiserapi.common.request.ReqStation

class LocalSourceStation(
    val reqStation: ReqStation,
    val title: String,
    val atSiteId: String,
    val highlightUuid: String,
    val department: String?,
) {

    constructor(
        reqStation: ReqStation,
        title: String,
        locations: List<Pair<Double, Double>>,
        atSiteId: String,
        highlightUuid: String,
        department: String?,
        cities: List<String>,
    ) : this(
        reqStation,
        title,
        atSiteId,
        highlightUuid,
        department,
    ) {
        this.locations = locations
        this.cities = cities
    }

    lateinit var locations: List<Pair<Double, Double>>
    lateinit var cities: List<String>

    companion object {
        private const val highlightedShowUuid = "highlighted_show_uuid"
        fun fromJson(stationElement: JsonElement): LocalSourceStation? {
            // Input that is not an object gives null instead of throwing, but a missing required
            // key below still throws.
            if (!stationElement.isJsonObject) return null
            val stationJsonObject = stationElement.asJsonObject
            val reqStation = ReqStation.valueFromId(
                stationJsonObject.getAsJsonPrimitive("station_id").asString
            )
            val title = stationJsonObject.getAsJsonPrimitive("title").asString
            val atSiteId = stationJsonObject.getAsJsonPrimitive("at_site_id").asString
            val highlightUuid = stationJsonObject.getAsJsonPrimitive(highlightedShowUuid).asString

            val locationsArray = stationJsonObject.getAsJsonArray("locations")
            // Entries that are not objects are dropped, so an array holding one point object and
            // one number yields a single pair; a point lacking latitude or longitude throws.
            val points = locationsArray.mapNotNull {
                when (it.isJsonObject) {
                    true -> {
                        val point = it.asJsonObject
                        val latitude = point.getAsJsonPrimitive("latitude").asDouble
                        val longitude = point.getAsJsonPrimitive("longitude").asDouble
                        return@mapNotNull Pair(latitude, longitude)
                    }

                    else -> null
                }
            }
            // The safe call turns a missing departmentCode key into null rather than a failure.
            val departmentCode: String? =
                stationJsonObject.getAsJsonPrimitive("departmentCode")?.asString

            // A missing citiesNames array becomes an empty list, and each entry is read with
            // asString.
            val citiesNames =
                stationJsonObject.getAsJsonArray("citiesNames")?.map { it.asString }
                    ?: emptyList()

            return LocalSourceStation(
                reqStation = reqStation,
                title = title,
                locations = points,
                atSiteId = atSiteId,
                highlightUuid = highlightUuid,
                department = departmentCode,
                cities = citiesNames,
            )
        }
    }
}
