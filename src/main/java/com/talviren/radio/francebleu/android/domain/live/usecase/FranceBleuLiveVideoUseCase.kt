/*
 * Looks up the live video entry for a station through LiveNowRepository, keyed by its reqStation;
 * a null station returns null without calling the repository.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.live.model.StationVideoLiveDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

import javax.inject.Inject

class FranceBleuLiveVideoUseCase @Inject constructor(
        private val liveNowRepository: LiveNowRepository
) {
    fun exec(station: BleuStation?): StationVideoLiveDto?  =
            station?.let {
                liveNowRepository.stationLive(station.reqStation)
            }
}
