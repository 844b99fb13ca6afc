/*
 * Holds one embedded image's url and legend as a value.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class EmbedImageDto(
    val id: String,
    val type: String,
    val url: String,
    val legend: String
)
