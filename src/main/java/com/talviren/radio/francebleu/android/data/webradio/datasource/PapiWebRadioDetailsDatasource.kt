/*
 * Fetches one web radio's details from the proximity API. The call is executed synchronously, and
 * any HTTP status that is not successful becomes a DataException.
 */
package com.talviren.radio.francebleu.android.data.webradio.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.WebRadioDetailsResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

class PapiWebRadioDetailsDatasource(
    private val proximityApiService: ProximityApiService
) {

    fun requestWebRadioDetails(webRadioId: String): WebRadioDetailsResponse =
        proximityApiService.getWebRadioDetails(webRadioId).execute().let { response ->
            if (response.isSuccessful) {
                // A successful response with no body fails here with IllegalArgumentException
                // rather than returning null.
                requireNotNull(response.body())
            } else {
                // The message carries only the HTTP status, so a 404 yields
                // "PapiWebRadioDetailsDatasource : 404".
                throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
            }
        }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "PapiWebRadioDetailsDatasource : %s"
    }
}
