/*
 * Turns a highlight's elements into UI highlight items. Elements whose actuality is a show become
 * items, and elements with no actuality are dropped.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.mapper

import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElement
import com.talviren.radio.francebleu.android.domain.highlight.model.Show
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

fun Highlight.toHighlightElementUiList(): List<HighlightItem> {
    return highlightElements.mapNotNull {
        it.toShowHighlightElementUi()
    }
}

/**
 * A null actuality yields null so mapNotNull skips it, while any non-Show actuality throws and
 * aborts mapping of the whole list.
 */
private fun HighlightElement.toShowHighlightElementUi(): HighlightItem? {
    return when (val element = actuality) {
        null -> null
        is Show -> element.toShowHighlightElementUi()
        else -> throw IllegalArgumentException("Unknown type")
    }
}
