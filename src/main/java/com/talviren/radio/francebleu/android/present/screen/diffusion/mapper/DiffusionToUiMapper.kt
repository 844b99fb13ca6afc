/*
 * Maps a use-case Diffusion into one detail model by running a new DiffusionDtoMapper over each
 * latest diffusion, then the current one, all with the same delay; suggestions get empty
 * suggestion lists, so nesting stays one level deep.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.mapper

import android.content.Context

import com.talviren.radio.francebleu.android.domain.actuality.usecase.Diffusion
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.DiffusionDetailUi

import javax.inject.Inject

class DiffusionToUiMapper @Inject constructor(
    private val context: Context,
) : (Diffusion, Long) -> DiffusionDetailUi {

    override operator fun invoke(diffusion: Diffusion, delay: Long): DiffusionDetailUi {
        val mapper = DiffusionDtoMapper(context)
        val primaryDiffusion = diffusion.currentDiffusion
        val suggestions = diffusion.latestDiffusions.map { mapper.transform(it, emptyList(), delay) }

        return mapper.transform(primaryDiffusion, suggestions, delay)
    }
}
