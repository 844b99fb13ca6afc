/*
 * Copies the four fields of a ManifestationDto one to one into a ManifestationUi, without changing
 * or checking any value.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ManifestationDto
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.ManifestationUi

fun ManifestationDto.toManifestationUi(): ManifestationUi {
    return ManifestationUi(
        title = title,
        type = type,
        mediaType = mediaType,
        url = url,
    )
}
