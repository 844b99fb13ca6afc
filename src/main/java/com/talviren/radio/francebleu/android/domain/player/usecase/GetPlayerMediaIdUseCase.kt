/*
 * Returns the media id the player currently reports, read straight from PlayerProvider on each
 * call.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

class GetPlayerMediaIdUseCase(private val playerStateProvider: PlayerProvider) {

    fun exec(): String = playerStateProvider.currentMediaId()
}
