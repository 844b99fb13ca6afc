/*
 * Builds the home screen's live now Highlight by fetching the DTO for one fixed id from
 * HighlightRepository and mapping it with the tag id from presidentielleTagId(). Unlike
 * GetHighlightUseCase there is no fallback: an empty result is mapped as it comes.
 */
package com.talviren.radio.francebleu.android.domain.highlight.usecase

import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository
import com.talviren.radio.francebleu.android.domain.highlight.mapper.toHighlight
import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase

import javax.inject.Inject

/**
 * Get the live now Highlight used on Home
 */
class HomeLiveNowUseCase @Inject constructor(
    private val getSpecialTagsUseCase: GetSpecialTagsUseCase,
    private val highlightRepository: HighlightRepository
) {
    companion object {
        /**
         * Public constant, so code outside this class can read it.
         */
        const val LIVE_NOW_HIGHLIGHT_ID = "8656869f-39c9-41eb-839e-4a13f1b4db22"
    }

    fun getHomeLiveNowHighlightList(): Highlight {
        val pinnedTagId = getSpecialTagsUseCase.presidentielleTagId()
        val highlightsDto = highlightRepository.getLiveNowHighlight(LIVE_NOW_HIGHLIGHT_ID)
        return highlightsDto.toHighlight(pinnedTagId)
    }
}
