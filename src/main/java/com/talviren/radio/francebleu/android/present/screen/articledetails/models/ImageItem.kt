package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

/**
 * Every field is optional, and two images with equal fields compare equal.
 */
data class ImageItem(
    val url: String? = null,
    val copyright: String? = null,
    val legend: String? = null
)
