/*
 * Combines travel figures, a toll flag, a main route and further traffic routes.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class Itinerary(
    val travelInfo: TravelInfo,
    val includingToll: Boolean,
    val itineraryRoute: ItineraryRoute,
    val trafficRoutes: List<ItineraryRoute>
)
