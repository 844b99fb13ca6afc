/*
 * Fetches the home payload over the network: it builds a proximity API call, runs it on the
 * calling thread, rejects failed status codes, logs the response headers and returns the parsed
 * body.
 */
package com.talviren.radio.francebleu.android.data.home.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HomeResponse
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.exception.DataException

class HomeApiDataSource(
    private val proximityApiService: ProximityApiService,
    private val liveMetadataLogProvider: LiveMetadataLogProvider
) : HomeDataSource {

    override fun fetchHome(
        radioStationId: String,
        page: Int,
        deptCode: String,
        electionsTags: List<String>,
        extraTag: String?,
        noCache: Boolean,
    ): HomeResponse {
        // When noCache is true, the cache-control argument is "no-cache"; otherwise null is passed
        // for it.
        val responseCall = proximityApiService.getHome(
            cacheControl = if (noCache) NO_CACHE else null,
            bleuStationId = radioStationId,
            ftvStationId = page,
            deptCode = deptCode
        )

        // execute() runs the request synchronously and blocks the caller until it completes.
        val response = responseCall.execute()

        if (!response.isSuccessful) {
            // Any unsuccessful status becomes a DataException that carries the code; for example,
            // a 404 gives "HomeRepositoryImpl : 404".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }

        // Headers are logged only after the status check has passed.
        liveMetadataLogProvider.d("fetchHome", response.headers())

        // A successful response with a null body is also reported as a DataException.
        return response.body() ?: throw DataException("Home response null")
    }

    companion object {
        private const val NO_CACHE = "no-cache"

        private const val REQUEST_ERROR_MESSAGE = "HomeRepositoryImpl : %s"
    }

}
