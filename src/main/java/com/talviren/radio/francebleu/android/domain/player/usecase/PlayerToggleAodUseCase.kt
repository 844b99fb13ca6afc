/*
 * Passes the given embedAudioId straight to PlayerDomain.playEmbedAod, adding no checks or
 * transformation of its own, and returns nothing.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class PlayerToggleAodUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun exec(embedAudioId: String) {
        playerDomain.playEmbedAod(embedAudioId)
    }
}
