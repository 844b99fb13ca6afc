package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

/**
 * Returns if player is playing the current station
 */
class PlayerIsPlayingLiveUseCase(
    private val stationRepository: StationRepository,
    private val playerProvider: PlayerProvider,
) {
    /**
     * @return If player is playing the current station
     */
    @Throws(DataException::class)
    fun exec(): Boolean {
        // With no selected station this throws DataException instead of returning false.
        val selectedStation = stationRepository.currentStation()
            ?: throw DataException(message = "No radio station selected")
        return exec(selectedStation)
    }

    /**
     * @return If player is playing [radioStation]
     */
    fun exec(radioStation: RadioStation): Boolean {
        // The station is resolved through the repository first, and the player is matched by that
        // resolved id.
        val stationId = stationRepository.stationById(radioStation).id
        return playerProvider.isPlayingStationId(stationId)
    }
}
