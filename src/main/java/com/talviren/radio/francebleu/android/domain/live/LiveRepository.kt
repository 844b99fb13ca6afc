/*
 * Contract for fetching live metadata for a station; failures surface as DataException, declared
 * with @Throws so Java callers see it as checked.
 */
package com.talviren.radio.francebleu.android.domain.live

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface LiveRepository {
    /**
     * Returns the refresh delay, station list and optional contact; tvStationId may be null.
     */
    @Throws(DataException::class)
    fun homeLive(
        station: RadioStation,
        tvStationId: Int?,
        refresh: Boolean
    ): HomeLiveMetadata

    @Throws(DataException::class)
    fun liveTalviRen(
        station: RadioStation,
        alternative: Boolean
    ): LiveStationFranceBleuMetadata
}
