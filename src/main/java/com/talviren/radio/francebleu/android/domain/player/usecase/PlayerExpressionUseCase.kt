/*
 * Toggles playback of an expression's audio over the current station. The audio can be given
 * directly, or the expression can first be fetched by id.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

/**
 * Toggles the expression diffusion over current station player
 */
class PlayerExpressionUseCase(
    private val expressionRepository: ExpressionRepository,
    private val stationRepository: StationRepository,
    private val timberProvider: TimberProvider,
    private val playerProvider: PlayerProvider,
) {

    fun toggle(audio: Audio) {
        // When there are no current station details, the call is a silent no-op and the player is
        // never called.
        val stationDetails = stationRepository.currentStationDetails() ?: return
        try {
            // An exception thrown by the player toggle is logged and not rethrown.
            playerProvider.toggle(audio, stationDetails)
        } catch (e: Exception) {
            timberProvider.e(LOG_TAG, e, "Cannot build playable item")
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun toggle(expressionId: String) {
        // A fetch failure is logged and turned into null. A failed fetch, a null result or a
        // diffusion without audio all return quietly without touching the player.
        val diffusion = try {
            expressionRepository.fetch(expressionId)
        } catch (e: Exception) {
            timberProvider.e(LOG_TAG, e, "Cannot get diffusion")
            null
        } ?: return

        val audio = diffusion.audio ?: return
        toggle(audio)
    }

    companion object {
        private const val LOG_TAG = "PlayerExpressionDiffusionUseCase"
    }
}
