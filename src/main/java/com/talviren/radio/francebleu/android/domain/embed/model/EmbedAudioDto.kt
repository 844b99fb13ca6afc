/*
 * Holds the fields of one embedded audio item as a value.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class EmbedAudioDto(
    val id: String,
    val type: String,
    val url: String,
    val title: String,
    val created: Long
)
