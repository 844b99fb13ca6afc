/*
 * Builds a UI highlight item from a show's id, title and main image, and every item built here
 * gets order 0.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.mapper

import com.talviren.radio.francebleu.android.domain.highlight.model.Show
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

fun Show.toShowHighlightElementUi() = HighlightItem(
    id = id,
    title = title,
    imageId = mainImage,
    order = 0
)
