/*
 * Toggles playback of one diffusion by passing its id to PlayerDomain.togglePlayDiffusion, with no
 * checks of its own.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class PlayerToggleDiffusionUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun exec(diffusionId: String) {
        playerDomain.togglePlayDiffusion(diffusionId)
    }
}
