/*
 * Turns a highlight element into the folder view item on the live screen, taking its id and visual
 * from the element's taxonomy.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.mapper

import androidx.annotation.VisibleForTesting

import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElement
import com.talviren.radio.francebleu.android.domain.highlight.model.Taxonomy
import com.talviren.radio.francebleu.android.present.screen.folders.mapper.FallbackTagImageMapper
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

/**
 * Mapper a [HighlightElement] whose actuality is a [Taxonomy] to a [HighlightItem].
 */
@VisibleForTesting
internal fun HighlightElement.toLiveNowHighlightElementUi(presidentielleTagId: String): HighlightItem {
    // The cast throws ClassCastException unless actuality is a Taxonomy.
    val taxonomy = actuality as Taxonomy
    // isLocalized is true only when the taxonomy id equals the given tag id, and it selects the
    // fallback image.
    val isLocalized = presidentielleTagId == taxonomy.id
    // A null or empty element title falls back to the taxonomy title.
    return HighlightItem(
        id = taxonomy.id,
        title = if (title.isNullOrEmpty()) taxonomy.title else title,
        visualUrl = taxonomy.mainVisual,
        fallbackDrawableResId = FallbackTagImageMapper().invoke(fallbackDrawable, isLocalized),
    )
}
