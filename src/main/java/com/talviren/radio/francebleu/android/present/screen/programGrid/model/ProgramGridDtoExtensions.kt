@file:JvmName("ProgramGridDtoKt")

package com.talviren.radio.francebleu.android.present.screen.programGrid.model

// Uses the diffusion id when it has manifestations, otherwise the step id.
fun ProgramGridDto.getId(): String? {
    // A null diffusion counts as having no manifestations and also falls back to step.id.
    return if (diffusion?.manifestations.isNullOrEmpty()) step.id else diffusion?.id
}
