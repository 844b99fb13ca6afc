/*
 * Converts a route-calculation response into domain itineraries and travel figures.
 * mapToInfoTraffic turns each route into an Itinerary from four parts: its summary figures, a toll
 * flag found among its sections, the full point path of its first leg, and one sub-path per
 * traffic section, cut from that same leg by index. mapToTravelInfo reads only the first route's
 * summary. Points that lack a coordinate are dropped from every path.
 */
package com.talviren.radio.francebleu.android.data.trafficinfo.mapper

import com.talviren.radio.francebleu.android.data.access.traffic.entity.Route
import com.talviren.radio.francebleu.android.data.access.traffic.entity.RouteLeg
import com.talviren.radio.francebleu.android.data.access.traffic.entity.RoutePoint
import com.talviren.radio.francebleu.android.data.access.traffic.entity.RouteSection
import com.talviren.radio.francebleu.android.data.access.traffic.entity.RouteSummary
import com.talviren.radio.francebleu.android.data.access.traffic.response.CalculateRouteResponse
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itinerary
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.ItineraryPoint
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.ItineraryRoute
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.TravelInfo

class TrafficInfoMapper {

    companion object {
        private const val SECTION_TRAFFIC = "TRAFFIC"
        private const val SECTION_TYPE_TOLL = "TOLL_ROAD"
    }

    /**
     * A null routes list yields an Itineraries holding an empty list rather than null.
     */
    fun mapToInfoTraffic(input: CalculateRouteResponse): Itineraries {
        return Itineraries(
            itineraries = input.routes?.map { mapRouteToItinerary(it) } ?: emptyList()
        )
    }

    /**
     * Returns null when there are no routes or the first route has no summary, whereas
     * mapRouteSummary turns a missing summary into zeros.
     */
    fun mapToTravelInfo(input: CalculateRouteResponse): TravelInfo? {
        return input.routes?.firstOrNull()?.summary?.let {
            mapRouteSummary(it)
        }
    }

    private fun mapRouteToItinerary(route: Route): Itinerary {
        val travelInfo = mapRouteSummary(route.summary)
        // True only if at least one section has type TOLL_ROAD; null or empty sections give false.
        val containsToll = route.sections?.firstOrNull { section ->
            section.sectionType == SECTION_TYPE_TOLL
        } != null
        val points = mapItineraryPoints(route)
        val itineraryRoute = mapItineraryTraffic(route)

        return Itinerary(
            travelInfo = travelInfo,
            includingToll = containsToll,
            itineraryRoute = points,
            trafficRoutes = itineraryRoute
        )
    }

    /**
     * A missing summary, or any missing figure in it, becomes 0. Time fields go through
     * fromSecondsToMilliSeconds, while lengths stay in meters.
     */
    private fun mapRouteSummary(summary: RouteSummary?): TravelInfo {
        return TravelInfo(
            travelTimeInMs = summary?.travelTimeInSeconds?.fromSecondsToMilliSeconds()
                ?: 0,
            travelDistanceInM = summary?.lengthInMeters
                ?: 0,
            trafficDelayMs = summary?.trafficDelayInSeconds?.fromSecondsToMilliSeconds()
                ?: 0,
            trafficLengthInM = summary?.trafficLengthInMeters
                ?: 0
        )
    }

    /**
     * Only the first leg is used; a route without legs or points yields an empty ItineraryRoute.
     */
    private fun mapItineraryPoints(route: Route): ItineraryRoute {
        return route.legs?.firstOrNull()?.points?.mapNotNull { mapItineraryPoint(it) }?.let {
            ItineraryRoute(it)
        } ?: ItineraryRoute(emptyList())
    }

    private fun mapItineraryTraffic(route: Route): List<ItineraryRoute> {
        // Traffic sections index into the first leg's raw point list, so that list is taken before
        // null points are dropped. With no such list, no traffic paths are returned.
        val points = route.legs?.firstOrNull()?.points ?: return emptyList()
        return route.sections?.filter { section ->
            section.sectionType == SECTION_TRAFFIC
        }?.map { section ->
            points.subList(
                section.startPointIndex,
                section.endPointIndex
            ).mapNotNull {
                mapItineraryPoint(it)
            }.let {
                ItineraryRoute(it)
            }
        } ?: emptyList()
    }

    /**
     * Yields a point only when both latitude and longitude are present; otherwise it returns null,
     * so the mapNotNull callers skip it.
     */
    private fun mapItineraryPoint(point: RoutePoint?): ItineraryPoint? {
        return point?.latitude?.let { lat ->
            point.longitude?.let { lon ->
                ItineraryPoint(lat, lon)
            }
        }
    }
}
