/*
 * Builds the daily trip result, which says whether traffic info is on and, when it is on, gives a
 * traffic summary for the stored origin and destination. Any exception thrown by the repository is
 * caught into a failed Result.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.DailyTrip
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.TrafficInfo

class FetchDailyTripUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {

    operator fun invoke(): Result<DailyTrip> {
        return kotlin.runCatching {
            val dailyTripEnable = trafficInfoRepository.enabled
            // When the feature is disabled, the summary is never requested, so no fetch happens.
            DailyTrip(dailyTripEnable, if (dailyTripEnable) requestSummary() else null)
        }
    }

    @Throws(DataException::class)
    private fun requestSummary(): TrafficInfo? {
        val origin = trafficInfoRepository.originAddress
        val destination = trafficInfoRepository.destinationAddress
        // If either address is missing, the trip is returned without a summary rather than
        // failing.
        return if (origin != null && destination != null) {
            val result = trafficInfoRepository.fetchTrafficInfo(
                origin, destination, trafficInfoRepository.includeToll
            )
            if (result != null) {
                TrafficInfo(
                    origin,
                    destination,
                    result.travelTimeInMs,
                    result.trafficDelayMs > 0
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
