/*
 * Fetches an embed audio item by id and passes it, with the current station's details, to the
 * player's toggle. Failures are logged rather than thrown.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

/**
 * Plays the embed audio over current station player and toggles the play/pause according to the
 * embed audio and player current state
 */
class PlayerEmbedAudioUseCase(
    private val playerProvider: PlayerProvider,
    private val stationRepository: StationRepository,
    private val embedRepository: EmbedRepository,
    private val timberProvider: TimberProvider,
) {

    @Suppress("TooGenericExceptionCaught")
    fun exec(embedAudioId: String) {
        // When there are no current station details, nothing happens and nothing is logged.
        val stationDetails = stationRepository.currentStationDetails() ?: return
        // Both the fetch and the toggle sit inside the try, so an exception from either is caught
        // and logged under the same message.
        try {
            val playableItem = embedRepository.getEmbedAudio(embedAudioId)
            playerProvider.toggle(playableItem, stationDetails)
        } catch (e: Exception) {
            timberProvider.e(LOG_TAG, e, "Cannot build playable item")
        }
    }

    companion object {
        private const val LOG_TAG = "PlayerTogglePlayPauseAodUseCase"
    }
}
