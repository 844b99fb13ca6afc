/*
 * Fetches rubric highlights from the proximity API and turns network, parsing and HTTP failures
 * into domain exceptions. The Retrofit call uses execute(), so it blocks the calling thread until
 * the response or failure arrives.
 */
package com.talviren.radio.francebleu.android.data.rubric.datasource

import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightsResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException
import retrofit2.Response

class RubricApiDatasource(private val proximityApiService: ProximityApiService) {

    @Throws(ConnectionException::class, DataException::class)
    fun getRubrics(): List<HighlightEntity> {
        // Declared outside the try so it can be read afterwards; every catch branch throws, so it
        // is always assigned past this block.
        val response: Response<HighlightsResponse>
        try {
            response = proximityApiService.getRubrics().execute()
        } catch (exception: IOException) {
            throw ConnectionException(REQUEST_ERROR_MESSAGE.format("Cannot get rubric"), exception)
        } catch (exception: JsonSyntaxException) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(JSON_SYNTAX_ERROR))
        }

        // Any non-2xx status becomes a DataException whose message carries the code, e.g. 404
        // gives "RubricApiDatasource : 404".
        if (!response.isSuccessful) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }

        // A missing body or null highlight list yields an empty list instead of an error.
        return response.body()?.highlightElements.orEmpty()
    }

    companion object {
        /**
         * The %s is filled with a short description, the JSON error text or the HTTP status code.
         */
        private const val REQUEST_ERROR_MESSAGE = "RubricApiDatasource : %s"

        private const val JSON_SYNTAX_ERROR = "Bad json provided"
    }
}
