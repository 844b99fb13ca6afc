package com.talviren.radio.francebleu.android.domain.proximity.models

/**
 * All fields are optional and default to null, including url.
 */
data class ImageDto(
    val url: String? = null,
    val copyright: String? = null,
    val legend: String? = null,
)
