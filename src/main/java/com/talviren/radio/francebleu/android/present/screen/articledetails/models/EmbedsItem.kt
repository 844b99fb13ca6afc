/*
 * Groups an article's embeds by kind; toEmbedsItem leaves the image and audio lists empty.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

data class EmbedsItem(
    val imageEmbeds: List<String>?,
    val audioEmbeds: List<String>?,
    val webEmbeds: List<EmbedWebItem>?,
)
