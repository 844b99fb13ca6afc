/*
 * Returns live metadata for a station by reading the cache first and calling the remote source
 * only on a miss; each fetched response is then stored under the same station.
 */
package com.talviren.radio.francebleu.android.data.live.datastore

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.data.live.datasource.CacheLiveDatasource
import com.talviren.radio.francebleu.android.data.live.datasource.CruiserLiveDatastore
import com.talviren.radio.francebleu.android.data.live.model.LiveResponseEntity

class LiveNowDatastore(
    private val liveDatastore: CruiserLiveDatastore,
    private val cacheDatastore: CacheLiveDatasource
) {

    // Serves the cached response if present, otherwise fetches it and caches the result
    fun getLiveMetadata(station: ReqStation): LiveResponseEntity {
        var response = cacheDatastore.get(station)
        // A non-null cached response ends the call without any remote request.
        if (response != null) return response
        response = liveDatastore.getLiveMetadata(station)
        cacheDatastore.store(station, response)

        return response
    }
}
