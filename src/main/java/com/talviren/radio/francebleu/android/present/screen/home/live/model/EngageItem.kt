/*
 * ActualityItem with a nullable title and an availability flag that defaults to false.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class EngageItem(
    val isAvailable: Boolean = false,
    val title: String?
) : ActualityItem
