/*
 * Asks the route-calculation API for routes between two addresses and returns the raw response
 * body. The call runs synchronously, so callers must not be on the main thread. Network failures
 * become ConnectionException, non-success statuses become DataException, and a missing body
 * becomes IllegalArgumentException from requireNotNull.
 */
package com.talviren.radio.francebleu.android.data.trafficinfo

import com.talviren.radio.francebleu.android.data.access.traffic.TomTomApiService
import com.talviren.radio.francebleu.android.data.access.traffic.response.CalculateRouteResponse
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException
import retrofit2.Response

class TomTomTrafficDatasource(
    private val tomTomApiService: TomTomApiService
) {

    fun requestTraffic(
        origin: Address,
        destination: Address,
        includeToll: Boolean,
        summaryOnly: Boolean,
        apiKey: String
    ): CalculateRouteResponse {
        // Up to two alternative routes are requested. With includeToll false and summaryOnly true,
        // avoid is "tollRoads" and routeRepresentation is "summaryOnly"; in the opposite cases
        // each is null.
        val calculateRouteResponse: Response<CalculateRouteResponse> = try {
            tomTomApiService.calculateRoute(
                oLat = origin.latitude,
                oLng = origin.longitude,
                dLat = destination.latitude,
                dLng = destination.longitude,
                maxAlternatives = MAX_ALTERNATIVES,
                avoid = if (!includeToll) TOLL_ROADS else null,
                routeRepresentation = if (summaryOnly) SUMMARY_ONLY else null,
                apiKey = apiKey
            ).execute()
        } catch (exception: IOException) {
            // The message reads "TomTomTrafficDatastore : request exception", and the IOException
            // is kept as the cause.
            throw ConnectionException(String.format(REQUEST_ERROR_MESSAGE, "request exception"), exception)
        }
        if (!calculateRouteResponse.isSuccessful) {
            // The message reads, for example, "TomTomTrafficDatastore : 403".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, calculateRouteResponse.code()))
        }
        return requireNotNull(calculateRouteResponse.body())
    }

    companion object {
        private const val MAX_ALTERNATIVES = 2
        private const val SUMMARY_ONLY = "summaryOnly"
        private const val TOLL_ROADS = "tollRoads"
        private const val REQUEST_ERROR_MESSAGE = "TomTomTrafficDatastore : %s"
    }
}
