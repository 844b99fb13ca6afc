/*
 * Toggles playback for a given StepDto by passing the whole step to
 * PlayerDomain.togglePlayDiffusionByStep, which does all the work.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain

import javax.inject.Inject

class ToggleStepUseCase @Inject constructor(private val playerDomain: PlayerDomain) {

    fun exec(step: StepDto) {
        playerDomain.togglePlayDiffusionByStep(step)
    }
}
