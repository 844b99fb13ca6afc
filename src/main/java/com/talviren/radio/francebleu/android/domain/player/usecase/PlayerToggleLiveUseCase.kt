/*
 * Toggles live playback through PlayerDomain.toggleLive and returns whatever that call returns to
 * the caller.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class PlayerToggleLiveUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun exec() = playerDomain.toggleLive()
}
