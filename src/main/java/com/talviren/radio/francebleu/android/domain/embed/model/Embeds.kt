/*
 * Groups embeds into four lists, one each for image, audio, web and bounce models.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class Embeds(
    val imageEmbeds: List<ImageEmbed>,
    val audioEmbeds: List<AudioEmbed>,
    val webEmbeds: List<WebEmbed>,
    val bounceEmbeds: List<BounceEmbed>
)
