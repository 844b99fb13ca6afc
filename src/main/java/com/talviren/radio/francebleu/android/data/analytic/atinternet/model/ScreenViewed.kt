package com.talviren.radio.francebleu.android.data.analytic.atinternet.model

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty

/**
 * A screen view. Properties and chapters are optional, but isLocalized must always be given.
 */
data class ScreenViewed(
    val page: String,
    val properties: Map<TrackingProperty, String>? = null,
    val isLocalized: Boolean,
    val chapter1: String? = null,
    val chapter2: String? = null,
    val chapter3: String? = null,
)
