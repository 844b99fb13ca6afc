/*
 * Wraps the live repository's per-station metadata lookup in a Result. Any Throwable from the
 * repository becomes a failure instead of reaching callers such as the player refresh.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class LiveTalviRenUseCase(
    private val liveRepository: LiveRepository
) {

    fun getLiveTalviRenMetadata(radioStation: RadioStation, refresh: Boolean): Result<LiveStationFranceBleuMetadata> {
        return try {
            Result.success(liveRepository.liveTalviRen(radioStation, refresh))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
