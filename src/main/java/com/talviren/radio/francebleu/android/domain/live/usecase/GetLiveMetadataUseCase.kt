/*
 * Fetches the program on air for a station by its reqStation; when the repository returns null, a
 * LiveNowProgramDto is built from the station title and a null second field.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

import javax.inject.Inject

class GetLiveMetadataUseCase @Inject constructor(
        private val liveNowRepository: LiveNowRepository
) {
    fun exec(bleuStation: BleuStation): LiveNowProgramDto =
            liveNowRepository.radioLiveNowProgram(bleuStation.reqStation) ?: LiveNowProgramDto(bleuStation.title, null)
}
