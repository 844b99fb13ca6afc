/*
 * Holds one local station read from JSON by Gson, with each property bound by SerializedName to
 * its key, including the station's locations and its city names.
 */
package com.talviren.radio.francebleu.android.data.station.model

import com.google.gson.annotations.SerializedName

/**
 * The last two keys are camelCase, unlike the snake_case keys above, so the incoming JSON must
 * spell them exactly that way.
 */
data class LocalStationEntity(
    @SerializedName("station_id") val stationId: String,
    @SerializedName("title") val title: String,
    @SerializedName("highlighted_show_uuid") val highlightedShowUuid: String,
    @SerializedName("at_site_id") val atSiteId: String,
    @SerializedName("locations") val locations: List<AssertStationLocation>,
    @SerializedName("departmentCode") val departmentCode: String,
    @SerializedName("citiesNames") val citiesNames: List<String>
)
