/*
 * Fetches the station feed with a blocking call and turns transport and HTTP failures into domain
 * exceptions.
 */
package com.talviren.radio.francebleu.android.data.station.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.TalviRenResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException

class PapiStationDatasource(private val proximityApiService: ProximityApiService) {

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "PapiStationDatasource : %s"
    }

    fun requestStations(): TalviRenResponse {
        val response = try {
            // execute blocks the calling thread until the response arrives, so callers need a
            // background thread.
            proximityApiService.getTalviRen().execute()
        } catch (exception: IOException) {
            val message = REQUEST_ERROR_MESSAGE.format("Cannot request stations")
            throw ConnectionException(message, exception)
        }

        if (!response.isSuccessful) {
            // The status code fills the template, e.g. a 404 gives "PapiStationDatasource : 404".
            val message = REQUEST_ERROR_MESSAGE.format(response.code())
            throw DataException(message)
        }

        // An empty successful body throws IllegalArgumentException, not a domain exception.
        return requireNotNull(response.body())
    }
}
