/*
 * Wraps an ordered list of DailyDescription values as a single ActualityItem entry.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.screen.home.live.model.enums.DailyDescription

data class DailyItem(
    val items: List<DailyDescription>
) : ActualityItem
