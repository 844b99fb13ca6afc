/*
 * Requests horoscope content from the proximity API with a limit chosen by the caller, blocking
 * until the response arrives.
 */
package com.talviren.radio.francebleu.android.data.horoscope.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HoroscopeResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

class HoroscopeApiDatasource constructor(
    private val proximityApiService: ProximityApiService,
) {
    @Throws(DataException::class)
    fun getHoroscope(articleLimit: Int): HoroscopeResponse {

        // The call is built and executed in one step, so it runs synchronously on the caller's
        // thread.
        val response = proximityApiService.getHoroscope(limit = articleLimit).execute()

        if (!response.isSuccessful) {
            // An unsuccessful status becomes a DataException that carries the code; for example, a
            // 500 gives "HoroscopeApiDatasource : 500".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }

        // A null body on a successful response raises IllegalArgumentException, not DataException.
        return requireNotNull(response.body())
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "HoroscopeApiDatasource : %s"
    }

}
