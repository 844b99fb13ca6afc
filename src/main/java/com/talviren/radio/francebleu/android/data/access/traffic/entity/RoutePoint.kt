/*
 * One coordinate along a leg; either value stays null when the JSON lacks it.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.entity

import com.google.gson.annotations.SerializedName

data class RoutePoint(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
)
