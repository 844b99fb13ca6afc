package com.talviren.radio.francebleu.android.domain.image.model

data class Cover(
    val url: String,
    val copyright: String?,
    val legend: String?
)
