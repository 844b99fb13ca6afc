/*
 * A point of an itinerary, given as latitude and longitude doubles.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class ItineraryPoint(val latitude: Double, val longitude: Double)
