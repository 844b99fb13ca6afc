/*
 * Converts an API highlight into HighlightsDto by copying its id, path and title and building its
 * element list through CruiserHighlightElementMapper. Elements whose actuality could not be mapped
 * are dropped, and the rest are ordered by position.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Highlight
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto
import timber.log.Timber

class CruiserHighlightMapper constructor(
    private var cruiserHighlightElementMapper: CruiserHighlightElementMapper
) : @JvmSuppressWildcards (Highlight) -> HighlightsDto {
    override fun invoke(highlight: Highlight): HighlightsDto {
        val highlightsDto = HighlightsDto(
            id = highlight.id,
            path = highlight.path,
            title = highlight.title,
            highlightElements = try {
                // sortedBy is stable, so elements with equal positions keep the order the API gave
                // them.
                highlight.highlightElements
                    // Map
                    .map(cruiserHighlightElementMapper::invoke)
                    // Remove failed
                    .filter { it.actualityDto != null }
                    // Sort by position
                    .sortedBy { it.position }
                    .toMutableList()
            } catch (exception: IllegalStateException) {
                // An IllegalStateException at any point in this chain empties the whole list
                // instead of dropping only the failing element. The highlight itself is still
                // returned.
                Timber.tag("CruiserHighlightMapper").e(exception, "Cruiser highlightElements Exception")
                mutableListOf()
            }
        )
        return highlightsDto
    }
}
