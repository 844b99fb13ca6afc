package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

/**
 * Returns if player is playing something
 */
class PlayerIsPlayingUseCase(
    private val playerProvider: PlayerProvider,
) {
    /**
     * @return If player is playing something
     */
    fun exec(): Boolean {
        // Answers for any media, unlike PlayerIsPlayingLiveUseCase, which checks one station.
        return playerProvider.isPlaying()
    }
}
