/*
 * Totals for a route or leg: length, travel time and traffic delay in seconds, length affected by
 * traffic, and departure and arrival times kept as unparsed strings.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.entity

import com.google.gson.annotations.SerializedName

data class RouteSummary(
        @SerializedName("lengthInMeters") val lengthInMeters: Int?,
        @SerializedName("travelTimeInSeconds") val travelTimeInSeconds: Long?,
        @SerializedName("trafficDelayInSeconds") val trafficDelayInSeconds: Long?,
        @SerializedName("trafficLengthInMeters") val trafficLengthInMeters: Int?,
        @SerializedName("departureTime") val departureTime: String?,
        @SerializedName("arrivalTime") val arrivalTime: String?
)
