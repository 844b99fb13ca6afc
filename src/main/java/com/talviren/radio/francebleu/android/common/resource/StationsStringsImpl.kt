/*
 * Resolves the three station list texts once, when the object is built, through the
 * ResourcesProvider, which is not kept afterwards, so the values stay fixed for the life of the
 * instance.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class StationsStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.StationsStrings {
    override val stationsTitle = resourcesProvider.getString(R.string.stations_title)
    override val stationsSearchHint = resourcesProvider.getString(R.string.stations_search_hint)
    override val stationsList = resourcesProvider.getString(R.string.stations_list)

}
