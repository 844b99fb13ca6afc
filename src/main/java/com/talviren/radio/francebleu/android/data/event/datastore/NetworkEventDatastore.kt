/*
 * Fetches a region's events from the web API through BleuWebService. The call returns the list
 * directly rather than as a stream, so the thread waits for the result.
 */
package com.talviren.radio.francebleu.android.data.event.datastore

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.ImagePreset
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.ReqInclude
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.ReqSort
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService
import com.talviren.radio.francebleu.android.data.event.model.RegionId

import javax.inject.Inject

class NetworkEventDatastore @Inject constructor(
    private val bleuWebService: BleuWebService
) : EventDatastore {

    override fun getEventsByRegion(regionId: String, timestamp: Long): List<Actuality> {
        // The region id is wrapped in RegionId. The query then uses the ManualUpdateDesc sort and
        // the ContentDetails image preset, and asks for Themes, SubThemes and Tags to be included.
        return bleuWebService.getApi().getEventsByRegion(
            RegionId(regionId),
            timestamp,
            ReqSort.ManualUpdateDesc,
            ImagePreset.ContentDetails,
            listOf(ReqInclude.Themes, ReqInclude.SubThemes, ReqInclude.Tags)
        )
    }
}
