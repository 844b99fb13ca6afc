/*
 * Groups image, audio and web embeds into three separate lists, any of which may be null.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto

data class EmbedsDto(
    val imageEmbeds: List<EmbedImageDto>?,
    val audioEmbeds: List<EmbedAudioDto>?,
    val webEmbeds: List<EmbedWebDtoNew>?,
)
