/*
 * Turns a set of itineraries into the property a traffic map draws: one path per itinerary with
 * its points, padded center and span, formatted distance and duration, plus the traffic zones
 * along them and a region covering all itineraries. A single pass over the itineraries grows both
 * a per-itinerary bounding box and a shared global one. In the same pass it sorts each built path
 * into the primary slot or the secondary list by its index and collects zone polylines. The
 * formatters run once per itinerary and the button mapper once per call.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsGeoPointProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TrafficInfoPathProperty
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries
import com.talviren.radio.francebleu.android.present.common.formatter.DistanceFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class InfoTrafficMapsPropertyMapper(
    private val durationFormatter: DurationFormatter,
    private val distanceFormatter: DistanceFormatter,
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
) {

    /**
     * Requires a non-null itineraries whose entries include primaryIndex, and that entry must have
     * at least one route point; otherwise reading primaryPath throws
     * UninitializedPropertyAccessException, or first() throws NoSuchElementException.
     */
    fun map(
        itineraries: Itineraries?,
        primaryIndex: Int,
        isCentered: Boolean,
        onCenterItineraryClick: () -> Unit,
        onCenterComplete: () -> Unit,
    ): InfoTrafficMapsProperty {
        // Each bound starts at the opposite end of its valid range, so the first real coordinate
        // replaces it in max or min.
        var maxLat = MIN_POSSIBLE_LATITUDE_VALUE
        var minLat = MAX_POSSIBLE_LATITUDE_VALUE
        var maxLng = MIN_POSSIBLE_LONGITUDE_VALUE
        var minLng = MAX_POSSIBLE_LONGITUDE_VALUE
        lateinit var primaryPath: TrafficInfoPathProperty
        val trafficsPath = mutableListOf<TrafficInfoPathProperty>()
        val trafficsPoints = mutableListOf<List<InfoTrafficMapsGeoPointProperty>>()
        itineraries?.itineraries?.forEachIndexed { index, itinerary ->
            val pointsPath = itinerary.itineraryRoute.points
            val itineraryPoints = mutableListOf<InfoTrafficMapsGeoPointProperty>()
            // An itinerary with no route points leaves these at their starting values; max and min
            // then leave the global bounds unchanged, but its own center and span are computed
            // from those starting values.
            var localMaxLat = MIN_POSSIBLE_LATITUDE_VALUE
            var localMinLat = MAX_POSSIBLE_LATITUDE_VALUE
            var localMaxLng = MIN_POSSIBLE_LONGITUDE_VALUE
            var localMinLng = MAX_POSSIBLE_LONGITUDE_VALUE
            pointsPath.forEach { point ->
                // Path
                localMaxLat = max(localMaxLat, point.latitude)
                localMaxLng = max(localMaxLng, point.longitude)
                localMinLat = min(localMinLat, point.latitude)
                localMinLng = min(localMinLng, point.longitude)
                itineraryPoints.add(
                    InfoTrafficMapsGeoPointProperty(
                        latitude = point.latitude,
                        longitude = point.longitude,
                    ),
                )
            }

            // Region
            maxLat = max(maxLat, localMaxLat)
            maxLng = max(maxLng, localMaxLng)
            minLat = min(minLat, localMinLat)
            minLng = min(minLng, localMinLng)
            // The margin is 1/10000 of the coordinate itself, not of the span. For latitudes 48.0
            // to 49.0, paddedMinLat = 47.9952 and paddedMaxLat = 49.0049, so lat = 1.0097 and the
            // center latitude is 48.50005.
            val padding = localMinLat / MARGIN_DIVIDER
            val paddedMinLng = localMinLng - localMinLng / MARGIN_DIVIDER
            val paddedMinLat = localMinLat - padding
            val paddedMaxLat = localMaxLat + localMaxLat / MARGIN_DIVIDER
            val lat = abs(paddedMaxLat - paddedMinLat)
            val paddedMaxLng = localMaxLng + localMaxLng / MARGIN_DIVIDER
            val lon = abs(paddedMaxLng - paddedMinLng)
            val centerMap = InfoTrafficMapsGeoPointProperty(
                latitude = paddedMinLat + lat / 2,
                longitude = paddedMinLng + lon / 2,
            )
            // The span puts the latitude and longitude extents of the padded box into the two
            // coordinate fields; abs keeps both non-negative.
            val zoomMap = InfoTrafficMapsGeoPointProperty(lat, lon)
            val itineraryDistanceKm = distanceFormatter.formatDistance(
                itinerary.travelInfo.travelDistanceInM,
            )
            val itineraryDurationText = durationFormatter.formatExpandedDuration(
                itinerary.travelInfo.travelTimeInMs,
            )
            val path = TrafficInfoPathProperty(
                points = itineraryPoints,
                center = centerMap,
                span = zoomMap,
                distance = itineraryDistanceKm,
                duration = itineraryDurationText,
            )

            // Set path
            if (primaryIndex == index) {
                // Indices are unique, so at most one itinerary takes this branch; every other path
                // goes to the secondary list in itinerary order.
                primaryPath = path
            } else {
                trafficsPath.add(path)
            }

            // Points of service
            itinerary.trafficRoutes.forEach { routeZone ->
                val pointsZone = routeZone.points.map { point ->
                    InfoTrafficMapsGeoPointProperty(
                        latitude = point.latitude,
                        longitude = point.longitude,
                    )
                }
                // Zones from all itineraries, the primary one included, go into one flat list with
                // one entry per traffic route and no link back to their itinerary.
                trafficsPoints.add(pointsZone)
            }
        }

        // Region covering all itineraries
        val globalLat = abs(maxLat - minLat)
        // Unlike the per-itinerary boxes, the global region gets no margin: for latitudes 48.0 to
        // 49.0 across all routes, the span is 1.0 and the center is 48.5.
        val globalLng = abs(maxLng - minLng)
        val zoomMap = InfoTrafficMapsGeoPointProperty(globalLat, globalLng)
        val centerMap = InfoTrafficMapsGeoPointProperty(
            minLat + globalLat / 2,
            minLng + globalLng / 2,
        )

        // Origin and destination are the first and last points of the primary route, so a
        // one-point route gives the same point for both.
        return InfoTrafficMapsProperty(
            center = centerMap,
            span = zoomMap,
            origin = primaryPath.points.first(),
            destination = primaryPath.points.last(),
            primaryPath = primaryPath,
            secondaryPaths = trafficsPath,
            trafficPaths = trafficsPoints,
            centerButton = roundedButtonPropertyMapper.mapCenterButton(
                onCenterItineraryClick = onCenterItineraryClick,
            ),
            centerItinerary = isCentered,
            onCenterComplete = onCenterComplete,
        )
    }

    companion object {
        private const val MARGIN_DIVIDER = 10000
        private const val MAX_POSSIBLE_LATITUDE_VALUE = 90.0
        private const val MIN_POSSIBLE_LATITUDE_VALUE = -90.0
        private const val MAX_POSSIBLE_LONGITUDE_VALUE = 180.0
        private const val MIN_POSSIBLE_LONGITUDE_VALUE = -180.0
    }
}
