/*
 * Groups a body's embeds by kind (images, audios, web content and bounces), each kind in its own
 * list.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class BodyMarkdownEmbedsProperty(
    val images: List<BodyMarkdownImageEmbedProperty>,
    val audios: List<BodyMarkdownAudioEmbedProperty>,
    val webs: List<BodyMarkdownWebEmbedProperty>,
    val bounces: List<BodyMarkdownBounceEmbedProperty>,
)
