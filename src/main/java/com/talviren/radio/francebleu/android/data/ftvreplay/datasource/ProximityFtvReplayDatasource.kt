/*
 * Makes blocking Retrofit calls to the proximity API for replay details and replay lists, and
 * turns failures into domain exceptions. Each method runs execute() on the calling thread. An
 * IOException becomes ConnectionException, and a non-successful status becomes DataException
 * carrying the HTTP code.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException
import retrofit2.Response

class ProximityFtvReplayDatasource(private val proximityApiService: ProximityApiService) {

    fun getFtvReplay(id: Long): FtvReplayDetailResponse {
        val ftvReplayResponse: Response<FtvReplayDetailResponse>
        try {
            ftvReplayResponse = proximityApiService.getFtvReplay(id)
                .execute()
        } catch (ex: IOException) {
            throw ConnectionException(String.format(REQUEST_ERROR_MESSAGE, "Cannot get Ftv Replay"), ex)
        }
        if (ftvReplayResponse.isSuccessful) {
            // A successful response with a null body fails here with IllegalArgumentException
            // rather than with a domain exception.
            return requireNotNull(ftvReplayResponse.body())
        } else {
            // For example, a 404 status produces the message "ProximityFtvReplayDatasource : 404".
            throw DataException(
                String.format(
                    REQUEST_ERROR_MESSAGE,
                    ftvReplayResponse.code()
                )
            )
        }
    }

    fun getFtvReplays(deptCode: String): FtvReplaysResponse {
        val ftvReplaysResponse: Response<FtvReplaysResponse>
        try {
            ftvReplaysResponse = proximityApiService.getFtvReplays(deptCode)
                .execute()
        } catch (ex: IOException) {
            throw ConnectionException(String.format(REQUEST_ERROR_MESSAGE, "Cannot get Ftv Replay"), ex)
        }
        if (ftvReplaysResponse.isSuccessful) {
            return requireNotNull(ftvReplaysResponse.body())
        } else {
            throw DataException(
                String.format(
                    REQUEST_ERROR_MESSAGE,
                    ftvReplaysResponse.code()
                )
            )
        }
    }

    companion object {
        /**
         * The %s placeholder receives either a text or an integer status code.
         */
        private const val REQUEST_ERROR_MESSAGE = "ProximityFtvReplayDatasource : %s"
    }
}
