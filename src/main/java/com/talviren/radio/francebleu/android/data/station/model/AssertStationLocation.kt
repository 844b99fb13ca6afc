package com.talviren.radio.francebleu.android.data.station.model

import com.google.gson.annotations.SerializedName

/**
 * A point of the station's area, as given in the stations asset.
 */
data class AssertStationLocation(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
