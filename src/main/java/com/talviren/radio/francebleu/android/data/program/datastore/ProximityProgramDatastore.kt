/*
 * Runs the program grid request synchronously through the API service and returns the response
 * body. A non-successful status becomes a DataException.
 */
package com.talviren.radio.francebleu.android.data.program.datastore

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.program.ProgramGridResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ProximityProgramDatastore(private val api: ProximityApiService) {

    @Throws(DataException::class)
    fun fetchProgramGrid(
        date: String,
        bleuStationId: String,
        timezoneOffset: String
    ): ProgramGridResponse = api.getProgramGrid(
        date = date,
        bleuStationId = bleuStationId,
        tzOffset = timezoneOffset
    ).execute().run {
        if (isSuccessful) {
            // A successful response without a body throws IllegalArgumentException here, not
            // DataException.
            requireNotNull(body())
        } else {
            // For example, status 404 gives the message "ProximityProgramDatastore : 404".
            throw DataException(REQUEST_ERROR_MESSAGE.format(code()))
        }
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "ProximityProgramDatastore : %s"
    }
}
