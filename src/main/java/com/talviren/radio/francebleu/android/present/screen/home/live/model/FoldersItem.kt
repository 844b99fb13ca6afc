/*
 * Wraps a list of HighlightItem values as a single ActualityItem entry.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

data class FoldersItem(val items: List<HighlightItem>) : ActualityItem
