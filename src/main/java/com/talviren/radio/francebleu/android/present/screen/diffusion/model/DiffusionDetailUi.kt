/*
 * Holds the display values for a diffusion detail screen, with text already formatted by the
 * mapper. Only id is required; other fields default to null or empty lists, and showPlayerButton
 * defaults to true. latestDiffusions nests the same type for related diffusions, which the mapper
 * fills with entries whose own latestDiffusions are empty.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.model

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionShowUi
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto

class DiffusionDetailUi(
    val id: String,
    val imageId: String? = null,
    val imageLegend: String? = null,
    val title: String? = null,
    val showTitle: String? = null,
    val url: String? = null,
    val duration: String? = null,
    val subtitle: String? = null,
    val authors: String? = null,
    val date: String? = null,
    val imageCredits: String? = null,
    val markdown: String? = null,
    val show: DiffusionShowUi? = null,
    val imageEmbeds: List<EmbedImageDto>? = null,
    val audioEmbeds: List<EmbedAudioDto>? = null,
    val webEmbeds: List<EmbedWebDto>? = null,
    val latestDiffusions: List<DiffusionDetailUi> = emptyList(),
    val manifestations: List<ManifestationUi> = emptyList(),
    val showPlayerButton: Boolean = true,
)
