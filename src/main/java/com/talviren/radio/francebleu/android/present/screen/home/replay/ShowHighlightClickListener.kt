/*
 * Callback for a tap on one highlight item in the shows carousel.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

interface ShowHighlightClickListener {
	fun onShowClick(highlightItem: HighlightItem)
}
