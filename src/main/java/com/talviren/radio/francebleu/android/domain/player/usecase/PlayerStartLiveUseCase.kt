/*
 * Starts live playback by delegating to PlayerDomain.startLive and returns whatever that call
 * returns.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class PlayerStartLiveUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun exec() = playerDomain.startLive()
}
