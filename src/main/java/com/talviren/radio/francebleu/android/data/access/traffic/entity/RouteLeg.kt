/*
 * One route leg: its own summary and the coordinates along it.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.entity

import com.google.gson.annotations.SerializedName

data class RouteLeg(
        @SerializedName("summary") val summary: RouteSummary?,
        @SerializedName("points") val points: List<RoutePoint>?
)
