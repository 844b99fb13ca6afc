/*
 * Declares the traffic data contract: two route queries that may throw DataException, plus a
 * stored origin, destination, include-toll flag and enabled state.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.TravelInfo

interface TrafficInfoRepository {

    /**
     * It may return null, and FetchDailyTripUseCase then reports the trip with no summary.
     */
    @Throws(DataException::class)
    fun fetchTrafficInfo(
        origin: Address,
        destination: Address,
        includeToll: Boolean
    ): TravelInfo?

    @Throws(DataException::class)
    fun fetchItineraries(
        origin: Address,
        destination: Address,
        includeToll: Boolean
    ): Itineraries

    /**
     * The use cases call either fetch only when both addresses are non-null.
     */
    var originAddress: Address?

    var destinationAddress: Address?

    val enabled: Boolean

    /**
     * enabled is read-only here, so every change to it goes through this method.
     */
    fun setEnable(enable: Boolean)

    var includeToll: Boolean
}
