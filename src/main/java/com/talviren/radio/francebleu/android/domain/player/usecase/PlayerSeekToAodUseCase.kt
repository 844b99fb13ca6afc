/*
 * Moves playback to the given position by delegating to the player provider.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

class PlayerSeekToAodUseCase(
    private val playerProvider: PlayerProvider
) {
    fun exec(position: Long) {
        playerProvider.seekToPosition(position)
    }
}
