/*
 * Describes a viewed screen: page, site indicators, localization flag and optional chapters.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

data class ScreenViewed(
    val page: String,
    val siteIndicators: Map<String, String>,
    val isLocalized: Boolean,
    val chapter1: String? = null,
    val chapter2: String? = null,
    val chapter3: String? = null
)
