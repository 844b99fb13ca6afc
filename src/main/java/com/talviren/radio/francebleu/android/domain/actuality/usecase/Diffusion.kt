/*
 * Pairs one diffusion with a list of other diffusions. The list defaults to empty when it is
 * omitted.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto

data class Diffusion(
    val currentDiffusion: DiffusionDto,
    val latestDiffusions: List<DiffusionDto> = emptyList()
)
