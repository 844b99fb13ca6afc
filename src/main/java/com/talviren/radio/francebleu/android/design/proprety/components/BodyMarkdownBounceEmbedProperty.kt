/*
 * Holds an embed keyed by two required string ids, with nullable location, title, source label,
 * date string and remote cover, plus a hasAudio flag.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

data class BodyMarkdownBounceEmbedProperty(
    val articleId: String,
    val bounceId: String,
    val location: String?,
    val title: String?,
    val sourceLabel: String?,
    val date: String?,
    val coverUrl: ImageProperty.Remote?,
    val hasAudio: Boolean,
)
