/*
 * Holds one parsed route: its overall summary, its legs with their points, and its traffic or toll
 * sections.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.entity

import com.google.gson.annotations.SerializedName

data class Route(
        @SerializedName("summary") val summary: RouteSummary?,
        @SerializedName("legs") val legs: List<RouteLeg>?,
        @SerializedName("sections") val sections: List<RouteSection>?
)
