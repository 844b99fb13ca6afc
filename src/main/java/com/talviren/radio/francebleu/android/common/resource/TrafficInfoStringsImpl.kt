/*
 * Supplies the traffic screen's text through StringResources.TrafficInfoStrings. Fixed labels are
 * read from string resources once, when the instance is built. Parameterised texts (distance,
 * duration, station, phone number) are resolved anew on each call with the values passed in.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Unlike the other resource classes here, resourcesProvider is a public val, so it can be reached
 * from outside the instance.
 */
class TrafficInfoStringsImpl(
        val resourcesProvider: ResourcesProvider
) : StringResources.TrafficInfoStrings {

    override val trafficTitle = resourcesProvider.getString(R.string.traffic_title)
    override fun trafficDistanceWithToll(distance: String) =
            resourcesProvider.getString(R.string.traffic_distance_with_toll, distance)

    override val trafficFastestItinerary = resourcesProvider.getString(R.string.traffic_fastest_itinerary)

    /**
     * Duration is passed before distance. Both arrive as ready-made strings, so any unit
     * formatting must already be done by the caller.
     */
    override fun trafficDisturbingDurationDistance(duration: String, distance: String) =
            resourcesProvider.getString(R.string.traffic_disturbing_duration_distance, duration, distance)

    override val trafficArticlesTitle = resourcesProvider.getString(R.string.traffic_articles_title)
    override val trafficIncidentTitle = resourcesProvider.getString(R.string.traffic_incident_title)
    /**
     * The station and phone number are forwarded exactly as given, in that order, on every call.
     */
    override fun trafficIncidentDescription(station: String, phoneNumber: String): String =
            resourcesProvider.getString(R.string.traffic_incident_description, station, phoneNumber)

    override val trafficIncidentCall = resourcesProvider.getString(R.string.traffic_incident_call)
    override val trafficReload = resourcesProvider.getString(R.string.traffic_reload)
    override val trafficInfoChooseTitle: String = resourcesProvider.getString(R.string.traffic_info_choose_title)
    override val trafficInfoChooseValidate: String = resourcesProvider.getString(R.string.traffic_info_choose_validate)
}
