/*
 * Fetches a station's replay list from the proximity API through a Retrofit call. It asks for
 * square banner images and at most 20 items, and passes the token as the department code. A failed
 * HTTP status or a null body is turned into a DataException, so callers only ever receive a parsed
 * response.
 */
package com.talviren.radio.francebleu.android.data.replay.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.ReplayResponse
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ReplayApiDataSource(private val proximityApiService: ProximityApiService) : ReplayDataSource {
    @Throws(DataException::class)
    override suspend fun fetchReplay(
        station: FranceBleuStation,
        shouldForceRefresh: Boolean,
        token: String?
    ): ReplayResponse {
        // When shouldForceRefresh is true, "no-cache" is sent as the cache control value;
        // otherwise null is passed for it.
        val replayCall = proximityApiService
            .getReplay(
                cacheControl = if (shouldForceRefresh) NO_CACHE else null,
                bleuStationId = station.id,
                imageFormat = IMAGE_FORMAT,
                limit = RELAY_LIMIT,
                deptCode = token
            )
        // execute runs the request synchronously, so this suspend function blocks its calling
        // thread until the response arrives.
        val replayResponse = replayCall.execute()
        if (!replayResponse.isSuccessful) {
            // The message carries the status code; for example, a 404 gives "ReplayRepositoryImpl
            // : 404".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, replayResponse.code()))
        } else {
            return replayResponse.body() ?: throw DataException("Replay response null")
        }
    }

    companion object {
        private const val NO_CACHE = "no-cache"
        private const val IMAGE_FORMAT = "squareBanner"
        private const val RELAY_LIMIT = 20
        private const val REQUEST_ERROR_MESSAGE = "ReplayRepositoryImpl : %s"
    }
}
