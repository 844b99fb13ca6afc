/*
 * Non-suspending LiveViewModel extension that returns the Highlight from loadHighlightList
 * directly, with no null case.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight

fun LiveViewModel.fetchHighlightList(): Highlight {
    return loadHighlightList()
}
