package com.talviren.radio.francebleu.android.domain.standby.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

/**
 * This class provides the pause instruction to the player
 * when the scheduled time has ended.
 * */
class StandbyCompletedUseCase(
    private val playerProvider: PlayerProvider,
) {

    /**
     * Only pauses the player and leaves the scheduled standby in the repository untouched.
     */
    fun exec() {
        playerProvider.pause()
    }
}
