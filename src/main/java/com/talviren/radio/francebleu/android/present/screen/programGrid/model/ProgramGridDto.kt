/*
 * Holds one row of the program grid: display text, time, live state, media URL, depth, its step
 * and an optional diffusion.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.model

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto

/**
 * isLive, mediaUrl, diffusion and step are var, so an existing row can be updated in place.
 */
data class ProgramGridDto(
    val title: String?,
    val subtitle: String?,
    val authors: String?,
    val time: String,
    val duration: String?,
    val isLast: Boolean,
    var isLive: Boolean,
    var mediaUrl: String?,
    val depth: Int,
    var diffusion: Diffusion?,
    var step: StepDto,
)
