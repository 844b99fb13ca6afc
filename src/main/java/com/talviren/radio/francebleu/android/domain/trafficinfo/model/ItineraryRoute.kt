/*
 * Describes a route as an ordered list of ItineraryPoint values.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class ItineraryRoute(val points: List<ItineraryPoint>)
