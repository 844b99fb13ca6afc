/*
 * An ActualityItem with an optional title that is null by default.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class SectionItem(
    val title: String? = null,
) : ActualityItem
