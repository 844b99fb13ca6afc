/*
 * Assembles the home-screen live metadata from one HomeLiveEntity by mapping its optional
 * talviRen, franceTelevision and webradio parts through the dedicated mappers and computing the
 * refresh delay. The station list keeps a fixed order: talviRen station first, then France 3, then
 * the web radios, with absent or rejected entries dropped.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class HomeLiveMetadataMapper(
    private val liveStationWebRadioMapper: LiveStationWebRadioMapper,
    private val franceBleuLiveMapper: FranceBleuLiveMapper,
    private val telroBexLiveMapper: TelroBexLiveMapper,
    private val delayToRefreshMapper: DelayToRefreshMapper,
) {
    fun map(
        homeLiveEntity: HomeLiveEntity,
        radioStation: RadioStation,
    ): HomeLiveMetadata {
        val talviRenStation = homeLiveEntity.now?.talviRen?.let {
            franceBleuLiveMapper.mapFranceBleuLiveStation(it, radioStation)
        }
        val france3Station = homeLiveEntity.now?.franceTelevision?.let {
            telroBexLiveMapper.mapToFrance3LiveStation(it)
        }
        // Web radios missing an id, channel or audio URL map to null and are skipped. A missing
        // webradio list gives an empty one.
        val webRadios = homeLiveEntity.now?.webradio?.mapNotNull { stationEntity ->
            liveStationWebRadioMapper.map(stationEntity)
        }.orEmpty()
        val delayToRefresh = delayToRefreshMapper.map(homeLiveEntity)
        // The contact comes only from the talviRen station, so it is null whenever that station is
        // absent.
        return HomeLiveMetadata(
            delayToRefreshInMs = delayToRefresh,
            stations = listOfNotNull<LiveStation>(talviRenStation, france3Station) + webRadios,
            contact = talviRenStation?.contact,
        )
    }
}
