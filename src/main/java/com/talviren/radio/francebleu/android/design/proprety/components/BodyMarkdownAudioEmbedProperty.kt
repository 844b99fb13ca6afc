/*
 * Holds an embedded audio item's id, type, url, title and Long duration.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class BodyMarkdownAudioEmbedProperty(
    val id: String,
    val type: String,
    val url: String,
    val title: String,
    val duration: Long,
)
