/*
 * Passes live-metadata requests straight to ProximityLiveMetadataDatasource, reducing each
 * FranceBleuStation to its id. This layer adds no caching or mapping of its own.
 */
package com.talviren.radio.francebleu.android.data.live.datastore

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.LiveTalviRenEntity
import com.talviren.radio.francebleu.android.data.live.datasource.ProximityLiveMetadataDatasource
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.exception.DataException

class LiveMetadataDatastore(
    private val proximityLiveMetadataDatasource: ProximityLiveMetadataDatasource,
) {
    /**
     * The limit may be null and is forwarded unchanged, as is forceRefresh. A DataException raised
     * by the datasource propagates to the caller.
     */
    @Throws(DataException::class)
    fun getHomeLive(radioStation: FranceBleuStation, limit: Int?, forceRefresh: Boolean): HomeLiveEntity =
        proximityLiveMetadataDatasource.getHomeLive(radioStation.id, limit, forceRefresh)

    /**
     * Same pass-through as getHomeLive, but with no limit parameter.
     */
    @Throws(DataException::class)
    fun getLiveTalviRen(radioStation: FranceBleuStation, forceRefresh: Boolean): LiveTalviRenEntity =
        proximityLiveMetadataDatasource.getLiveTalviRen(radioStation.id, forceRefresh)
}
