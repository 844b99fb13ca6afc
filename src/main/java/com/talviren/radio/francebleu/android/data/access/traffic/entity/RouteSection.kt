/*
 * Describes one stretch of a route between two point indices: its type, such as traffic or toll
 * road, its category and its delay.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.entity

import com.google.gson.annotations.SerializedName

data class RouteSection(
        @SerializedName("startPointIndex") val startPointIndex: Int,
        @SerializedName("endPointIndex") val endPointIndex: Int,
        @SerializedName("sectionType") val sectionType: String,
        @SerializedName("simpleCategory") val simpleCategory: String,
        @SerializedName("delayInSeconds") val delayInSeconds: Int,
        @SerializedName("magnitudeOfDelay") val magnitudeOfDelay: Int
)
