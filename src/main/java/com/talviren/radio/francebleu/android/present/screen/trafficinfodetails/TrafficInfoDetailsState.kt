/*
 * Holds the traffic details screen state: loading flag, optional traffic result, chosen itinerary
 * index and centering flag.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfodetails

import com.talviren.radio.francebleu.android.domain.articles.models.Traffic

data class TrafficInfoDetailsState(
    val isLoading: Boolean,
    val traffic: Result<Traffic>? = null,
    val itineraryIndex: Int = 0,
    val centerCurrent: Boolean = false,
)
