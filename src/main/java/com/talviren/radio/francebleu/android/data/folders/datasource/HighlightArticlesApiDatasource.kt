/*
 * Fetches a highlight's articles synchronously through the Retrofit ProximityApiService and turns
 * failures into domain exceptions. An I/O error becomes ConnectionException, and a non-successful
 * HTTP status becomes DataException carrying the status code.
 */
package com.talviren.radio.francebleu.android.data.folders.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import retrofit2.Response
import java.io.IOException

public class HighlightArticlesApiDatasource(
    private val proximityApiService: ProximityApiService,
) {

    @Throws(DataException::class)
    public fun getHighlightArticles(
        highlightId: String,
        itemId: String? = null,
        isForce: Boolean = false,
    ): HighlightResponse {
        val response: Response<HighlightResponse>
        try {
            // Only a forced load sends no-cache as the cache-control argument; otherwise null is
            // passed to the service.
            var cacheControl: String? = null
            if (isForce) {
                cacheControl = NO_CACHE
            }
            val call = proximityApiService.getHighlightArticles(cacheControl, highlightId, itemId)
            // execute() blocks the calling thread until the response or an I/O error arrives.
            response = call.execute()
        } catch (e: IOException) {
            throw ConnectionException(e)
        }
        if (!response.isSuccessful) {
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }
        // A successful response with no body throws IllegalArgumentException here rather than
        // DataException.
        return requireNotNull(response.body())
    }

    private companion object {
        private const val NO_CACHE = "no-cache"
        private const val REQUEST_ERROR_MESSAGE = "ProximityHighlightDatasource : %s"
    }
}
