/*
 * Tells whether a video live stream can be offered. It reads cached home live metadata through
 * HomeLiveUseCase, picks the live entry from its stations, and requires both a video link and the
 * player playing live.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.mapper.getFranceBleuLive
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase

class HasVideoLiveUseCase(
    private val homeLiveUseCase: HomeLiveUseCase,
    private val playerIsPlayingLiveUseCase: PlayerIsPlayingLiveUseCase
) {
    operator fun invoke(): Boolean {
        // Missing metadata, no live entry, or any exception, including one from the player check,
        // all give false.
        return try {
            homeLiveUseCase
                .getHomeLiveMetadata(refresh = false)
                .getOrNull()
                ?.stations
                ?.getFranceBleuLive()
                ?.let { live ->
                    val hasVideoLink = live.videoLink != null
                    val isPlayingLive = playerIsPlayingLiveUseCase.exec()
                    hasVideoLink && isPlayingLive
                }
                ?: false
        } catch (e: Exception) {
            false
        }
    }
}
