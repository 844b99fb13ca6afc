package com.talviren.radio.francebleu.android.domain.embed.model

data class ImageEmbed(
    val id: String,
    val type: String,
    val url: String,
    val legend: String,
    val author: String?,
    val copyright: String?
)
