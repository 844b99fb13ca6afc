/*
 * Serves live metadata for a station. Each method converts the domain RadioStation into the
 * station value the datastore expects, fetches the raw live data, then maps it into a domain model
 * together with the original RadioStation. Calls run synchronously, and any exception from the
 * datastore reaches the caller, since nothing here catches it.
 */
package com.talviren.radio.francebleu.android.data.live

import com.talviren.radio.francebleu.android.data.live.datastore.LiveMetadataDatastore
import com.talviren.radio.francebleu.android.data.live.mapper.HomeLiveMetadataMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationFranceBleuMetadataMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class LiveRepositoryImpl(
    private val liveMetadataDatastore: LiveMetadataDatastore,
    private val radioStationMapper: RadioStationMapper,
    private val homeLiveMetadataMapper: HomeLiveMetadataMapper,
    private val liveStationFranceBleuMetadataMapper: LiveStationFranceBleuMetadataMapper,
) : LiveRepository {

    override fun homeLive(
        radioStation: RadioStation,
        count: Int?,
        noCache: Boolean,
    ): HomeLiveMetadata {
        // The mapped station is used only for the datastore lookup.
        val station = radioStationMapper.mapToFranceBleu(radioStation)
        // count and noCache pass through unchanged; this class applies no default or check to
        // them.
        val homeLive = liveMetadataDatastore.getHomeLive(station, count, noCache)
        // The caller's radioStation, not the mapped one, goes to the mapper, so the result refers
        // to the domain station.
        return homeLiveMetadataMapper.map(homeLive, radioStation)
    }

    override fun liveTalviRen(
        radioStation: RadioStation,
        noCache: Boolean,
    ): LiveStationFranceBleuMetadata {
        // Same conversion as homeLive, so both methods query the datastore with the same station
        // value.
        val station = radioStationMapper.mapToFranceBleu(radioStation)
        val liveTalviRen = liveMetadataDatastore.getLiveTalviRen(station, noCache)
        return liveStationFranceBleuMetadataMapper.map(liveTalviRen, radioStation)
    }
}
