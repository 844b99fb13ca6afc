/*
 * Starts or pauses an audio item within a playlist for the currently selected station, passing the
 * station details and a queue that contains the chosen item to the player provider.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.util.PlaylistHelper
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class PlayerPlaylistUseCase(
    private val stationRepository: StationRepository,
    private val playerProvider: PlayerProvider
) {
    fun toggle(playAudio: Audio, playlist: List<Audio>) {
        // With no station selected, the call returns without touching the player.
        val station = stationRepository.currentStation() ?: return
        val stationDetails = stationRepository.stationById(station)
        val diffusionIds = PlaylistHelper.buildPlaylistDiffusionIds(playAudio, playlist)
        playerProvider.toggle(playAudio, stationDetails, diffusionIds)
    }
}
