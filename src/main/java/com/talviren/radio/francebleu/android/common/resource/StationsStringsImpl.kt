package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Labels are read once at construction and cached. The getters' return type is String, inferred
 * from the cached fields.
 */
class StationsStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.StationsStrings {
    private val stationsTitle = resourcesProvider.getString(R.string.stations_title)
    private val stationsSearchHint = resourcesProvider.getString(R.string.stations_search_hint)
    private val stationsList = resourcesProvider.getString(R.string.stations_list)

    override fun getStationsTitle() = stationsTitle
    override fun getStationsSearchHint() = stationsSearchHint
    override fun getStationsList() = stationsList
}
