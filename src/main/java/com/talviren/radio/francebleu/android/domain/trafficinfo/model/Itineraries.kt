/*
 * Wraps a list of Itinerary values in one data class.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class Itineraries(val itineraries: List<Itinerary>)
