/*
 * Fetches a replay highlight and trims it for display. Its elements are sorted by position in
 * place, then cut to at most the first four. The returned object is the same HighlightsDto the
 * repository gave, changed in place rather than copied.
 */
package com.talviren.radio.francebleu.android.domain.highlight

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto
import kotlin.math.min

class HighlightDomain(private val highlightRepository: HighlightRepository) {

    @Throws(CruiserException::class, DataException::class)
    fun getReplayHighlight(highlightId: String): HighlightsDto {
        return getSublistHighlightElements(
            highlightsDto = highlightRepository.getReplayHighlight(highlightId),
            maxElements = MAX_ELEMENT_OF_HIGHLIGHT
        )
    }

    private fun getSublistHighlightElements(
        highlightsDto: HighlightsDto,
        maxElements: Int
    ): HighlightsDto {
        highlightsDto.highlightElements?.let {
            if (it.size > 1) {
                it.sortWith(Comparator { elem1, elem2 ->
                    compareValues(
                        elem1.position,
                        elem2.position
                    )
                })
            }
        }
        // subList gives a view from index 0 to min(4, size). Six elements leave indices 0 to 3,
        // two elements stay whole, and a null list stays null through the safe call, so the !!
        // runs only when the list exists.
        highlightsDto.highlightElements = highlightsDto.highlightElements?.subList(
            START_ELEMENT_OF_HIGHLIGHT,
            min(
                maxElements,
                highlightsDto.highlightElements!!.size
            )
        )
        return highlightsDto
    }

    companion object {
        const val START_ELEMENT_OF_HIGHLIGHT = 0
        const val MAX_ELEMENT_OF_HIGHLIGHT = 4
    }
}
