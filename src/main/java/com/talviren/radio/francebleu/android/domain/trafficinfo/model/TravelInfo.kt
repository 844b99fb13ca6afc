/*
 * Holds travel time and traffic delay as Long milliseconds, and distances as Int metres.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class TravelInfo(
    val travelTimeInMs: Long,
    val travelDistanceInM: Int,
    val trafficDelayMs: Long,
    val trafficLengthInM: Int
)
