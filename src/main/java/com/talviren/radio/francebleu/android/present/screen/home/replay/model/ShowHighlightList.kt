/*
 * A replay row that wraps a list of show highlight items as one entry.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.model

import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

data class ShowHighlightList(val items: List<HighlightItem>) : ReplayActualityDto
