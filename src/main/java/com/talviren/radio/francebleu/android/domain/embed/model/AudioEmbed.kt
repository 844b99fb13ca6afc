/*
 * Holds one audio embed: its id, type, url, title and Long duration.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class AudioEmbed(
    val id: String,
    val type: String,
    val url: String,
    val title: String,
    val duration: Long
)
