/*
 * Wraps three blocking calls of the proximity API service: one concept with a page, the concepts
 * of a station, and the concepts for a list of ids. Each method runs the Retrofit call with
 * execute(), which blocks the calling thread. It turns an IOException into a ConnectionException
 * and a non-2xx response into a DataException carrying the HTTP code. Otherwise it returns the
 * response body, which must not be null.
 */
package com.talviren.radio.francebleu.android.data.concept.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.body.ConceptsListBody
import com.talviren.radio.francebleu.android.data.access.proximity.response.concept.ConceptResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.concept.ConceptsResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import retrofit2.Response
import java.io.IOException

class ProximityConceptDatasource(private val proximityApiService: ProximityApiService) {

    companion object {
        /**
         * The %s placeholder takes both text and integer codes, so a 404 response gives
         * "ConceptDatasource : 404".
         */
        private const val REQUEST_ERROR_MESSAGE = "ConceptDatasource : %s"
    }

    /**
     * @param conceptId : id of the concept
     * @param page      : string representation of page
     */
    @Throws(DataException::class)
    fun fetch(conceptId: String, page: String?): ConceptResponse {
        val result: Response<ConceptResponse>
        try {
            result = proximityApiService.getConcept(conceptId, page).execute()
        } catch (e: IOException) {
            // The IOException is kept as the cause, so the network failure stays visible in the
            // stack trace.
            throw ConnectionException(String.format(REQUEST_ERROR_MESSAGE, "Cannot get concept"), e)
        }
        if (!result.isSuccessful) {
            // isSuccessful covers codes 200 to 299, so redirects that Retrofit did not follow also
            // end up here.
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, result.code()))
        }
        // A successful response with no body, such as a 204, makes requireNotNull throw
        // IllegalArgumentException instead of a DataException.
        return requireNotNull(result.body())
    }

    @Throws(DataException::class)
    fun getConcepts(bleuStationId: String): ConceptsResponse {
        val result: Response<ConceptsResponse>
        try {
            result = proximityApiService.getConceptsByStation(bleuStationId).execute()
        } catch (e: IOException) {
            throw ConnectionException(
                String.format(REQUEST_ERROR_MESSAGE, "Cannot get concepts"),
                e
            )
        }
        if (!result.isSuccessful) {
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, result.code()))
        }
        return requireNotNull(result.body())
    }

    @Throws(DataException::class)
    fun getConcepts(conceptsIds: List<String>): ConceptsResponse {
        val result: Response<ConceptsResponse>
        try {
            // The id list is sent as given; an empty list is not short-circuited here.
            result = proximityApiService.getConceptsByIds(ConceptsListBody(conceptsIds))
                .execute()
        } catch (e: IOException) {
            throw ConnectionException(
                String.format(REQUEST_ERROR_MESSAGE, "Cannot get concepts"),
                e
            )
        }
        if (!result.isSuccessful) {
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, result.code()))
        }
        return requireNotNull(result.body())
    }
}
