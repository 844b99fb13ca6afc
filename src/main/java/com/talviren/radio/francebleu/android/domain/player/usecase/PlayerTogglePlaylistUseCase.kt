/*
 * Toggles a diffusion either alone or within a playlist, choosing between two PlayerDomain calls
 * from the list argument.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class PlayerTogglePlaylistUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun exec(diffusionId: String, list: List<String>?) {
        // A null or empty list falls back to the single-diffusion toggle, so
        // togglePlaylistDiffusion always receives at least one id.
        if (list.isNullOrEmpty()) playerDomain.togglePlayDiffusion(diffusionId) else playerDomain.togglePlaylistDiffusion(diffusionId, list)
    }
}
