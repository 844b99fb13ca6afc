/*
 * Fetches the antenna list from the proximity API in a blocking call. A non-success HTTP status
 * becomes a DataException carrying the status code; otherwise the parsed body is returned.
 */
package com.talviren.radio.francebleu.android.data.antenna.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.FranceTelevisionResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

class PapiAntennaDatasource(
    private val proximityApiService: ProximityApiService
) {

    @Throws(DataException::class)
    fun requestAntennas(): FranceTelevisionResponse {
        // execute() runs the request synchronously on the caller's thread.
        val response = proximityApiService.getFranceTelevision().execute()

        if (response.isSuccessful.not()) {
            val errorMessage = String.format(REQUEST_ERROR_MESSAGE, response.code())
            throw DataException(errorMessage)
        }

        // A successful response with no body fails here with IllegalArgumentException, not
        // DataException.
        return requireNotNull(response.body())
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "AntennaDatasource : %s"
    }
}
