/*
 * Starts and stops live radio playback for a station, falling back to the repository's currently
 * selected station when none is given. Every toggle overload ends in the RadioStation overload,
 * which asks PlayerIsPlayingLiveUseCase whether that station's live is already playing and then
 * either pauses the player or plays. Playing loads the station details and the live audio link,
 * then passes both to the player provider.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class PlayerLiveUseCase(
    private val playerProvider: PlayerProvider,
    private val playerIsPlayingLiveUseCase: PlayerIsPlayingLiveUseCase,
    private val timberProvider: TimberProvider,
    private val liveRepository: LiveRepository,
    private val stationRepository: StationRepository
) {
    fun toggle() {
        // With no current station this throws DataException before any player call.
        toggle(stationRepository.currentStation() ?: throw DataException("No radio station selected"))
    }

    /**
     * Toggles the live of the station with this id; an id no station has throws DataException.
     */
    @Throws(DataException::class)
    fun toggle(stationId: String) {
        toggle(stationRepository.stationById(stationId).radioStation)
    }

    @Throws(DataException::class)
    fun toggle(radioStation: RadioStation) {
        // Stopping pauses whatever the player is playing, so a second toggle on the same live
        // station pauses it.
        if (playerIsPlayingLiveUseCase.exec(radioStation)) {
            stop()
        } else {
            play(radioStation)
        }
    }

    @Throws(DataException::class)
    fun play() {
        play(stationRepository.currentStation() ?: throw DataException("No radio station selected"))
    }

    @Throws(DataException::class)
    fun play(station: RadioStation) {
        // The details are loaded before the link lookup, so a failing lookup here throws before
        // the live repository is queried.
        val stationDetails = stationRepository.stationById(station)
        val audioLink = liveRepository.liveTalviRen(
            station,
            false
        ).station?.audioLink
        // A missing station or audio link in the live response only writes a debug log; nothing is
        // thrown and the player is left as it was.
        if (audioLink == null) {
            timberProvider.d(LOG_TAG, "Error url not found for station $station")
        } else {
            playerProvider.playLive(stationDetails, audioLink)
        }
    }

    fun stop() {
        playerProvider.pause()
    }

    companion object {
        private const val LOG_TAG = "PlayerLiveUseCase"
    }
}
