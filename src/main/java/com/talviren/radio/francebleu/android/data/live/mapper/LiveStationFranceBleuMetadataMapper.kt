package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.LiveTalviRenEntity
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class LiveStationFranceBleuMetadataMapper(
    private val franceBleuLiveMapper: FranceBleuLiveMapper,
    private val delayToRefreshMapper: DelayToRefreshMapper,
) {
    /**
     * The refresh delay is always produced, 10 s when now is missing. The station is null when now
     * or its talviRen part is absent.
     */
    fun map(
        liveTalviRenEntity: LiveTalviRenEntity,
        radioStation: RadioStation,
    ): LiveStationFranceBleuMetadata {
        val delayToRefresh = delayToRefreshMapper.map(liveTalviRenEntity)
        val talviRenStation = liveTalviRenEntity.now?.talviRen?.let {
            franceBleuLiveMapper.mapFranceBleuLiveStation(it, radioStation)
        }
        return LiveStationFranceBleuMetadata(delayToRefresh, talviRenStation)
    }
}
