/*
 * Play callback passed to each diffusion row, taking either a diffusion id or a whole step.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.adapter

import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto

interface ProgramGridDiffusionPlayButtonClickListener {
    fun onDiffusionPlayerClick(diffusionId: String)
    fun onStepPlayerClick(step: StepDto)
}
