package com.talviren.radio.francebleu.android.present.screen.trafficinfodetails

/**
 * Only isLoading must be given; the other fields default to null, zero and false.
 */
data class TrafficInfoDetailsState(
    val isLoading: Boolean,
    val traffic: Result<*>? = null,
    val itineraryIndex: Int = 0,
    val centerCurrent: Boolean = false,
)
