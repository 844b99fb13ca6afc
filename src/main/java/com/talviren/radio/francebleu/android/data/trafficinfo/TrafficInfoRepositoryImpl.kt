/*
 * Joins stored traffic preferences with live route requests. The enable flag, addresses and toll
 * choice are read from and written straight to TrafficInfoPreferencesDatasource with no caching,
 * so the next read sees a write. Both fetch methods call TomTomTrafficDatasource with an API key
 * read from remote config on every call, then hand the response to TrafficInfoMapper. They block
 * on the network and let its exceptions pass up.
 */
package com.talviren.radio.francebleu.android.data.trafficinfo

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.trafficinfo.mapper.TrafficInfoMapper
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.TravelInfo

class TrafficInfoRepositoryImpl(
    private val trafficInfoPreferencesDatasource: TrafficInfoPreferencesDatasource,
    private val tomTomTrafficDatastore: TomTomTrafficDatasource,
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val trafficInfoMapper: TrafficInfoMapper
) : TrafficInfoRepository {

    /**
     * Read from preferences on each access, and true until disabled.
     */
    override val enabled: Boolean
        get() = trafficInfoPreferencesDatasource.trafficInfoEnable

    override fun setEnable(enable: Boolean) {
        trafficInfoPreferencesDatasource.trafficInfoEnable = enable
    }

    /**
     * Null clears the stored address, which leaves trafficInfoSet false.
     */
    override var originAddress: Address?
        get() = trafficInfoPreferencesDatasource.trafficInfoOriginAddress
        set(value) {
            trafficInfoPreferencesDatasource.trafficInfoOriginAddress = value
        }

    override var destinationAddress: Address?
        get() = trafficInfoPreferencesDatasource.trafficInfoDestinationAddress
        set(value) {
            trafficInfoPreferencesDatasource.trafficInfoDestinationAddress = value
        }

    override var includeToll: Boolean
        get() = trafficInfoPreferencesDatasource.trafficInfoIncludeToll
        set(value) {
            trafficInfoPreferencesDatasource.trafficInfoIncludeToll = value
        }

    /**
     * Sends a full route request (summaryOnly false) and maps it to Itineraries. includeToll comes
     * from the caller, not from the stored preference, so callers who want the saved choice must
     * pass it themselves.
     */
    override fun fetchItineraries(
        origin: Address,
        destination: Address,
        includeToll: Boolean
    ): Itineraries = trafficInfoMapper.mapToInfoTraffic(
        tomTomTrafficDatastore.requestTraffic(
            origin = origin,
            destination = destination,
            summaryOnly = false,
            includeToll = includeToll,
            apiKey = firebaseRemoteConfigDatasource.getString(API_KEY_REMOTE_CONFIG)
        )
    )

    /**
     * Same request with summaryOnly true, mapped to a single TravelInfo; no route throws DataException.
     */
    override fun fetchTrafficInfo(
        origin: Address,
        destination: Address,
        includeToll: Boolean
    ): TravelInfo = trafficInfoMapper.mapToTravelInfo(
        tomTomTrafficDatastore.requestTraffic(
            origin = origin,
            destination = destination,
            summaryOnly = true,
            includeToll = includeToll,
            apiKey = firebaseRemoteConfigDatasource.getString(API_KEY_REMOTE_CONFIG)
        )
    ) ?: throw DataException("No route found")

    companion object {
        // Remote config key for the route API key, looked up on each fetch.
        private const val API_KEY_REMOTE_CONFIG = "tomtom_api_key"
    }
}
