/*
 * Loads a station's replay highlight from HighlightDomain and maps it to a Highlight, passing the
 * tag id from GetSpecialTagsUseCase.presidentielleTagId(). The station's highlightedUuid is tried
 * first; when that result has no elements, a second lookup uses the fixed default id. The default
 * result is mapped as it comes, even if it is empty too, and exceptions from either lookup reach
 * the caller.
 */
package com.talviren.radio.francebleu.android.domain.highlight.usecase

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain
import com.talviren.radio.francebleu.android.domain.highlight.mapper.toHighlight
import com.talviren.radio.francebleu.android.domain.highlight.model.Highlight
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase

import javax.inject.Inject

/**
 * We have to get highlight id from station infos, the default (nation) is in case it does not exist
 */
class GetHighlightUseCase @Inject constructor(
    private val highlightDomain: HighlightDomain,
    private val getSpecialTagsUseCase: GetSpecialTagsUseCase
) {

    @Throws(CruiserException::class, DataException::class)
    fun exec(station: BleuStation): Highlight {
        return getReplayHighlight(station.highlightedUuid)
    }

    @Throws(CruiserException::class, DataException::class)
    private fun getReplayHighlight(uuid: String): Highlight {
        val leadTagId = getSpecialTagsUseCase.presidentielleTagId()
        var highlightsDto = highlightDomain.getReplayHighlight(uuid)
        // A null element list counts the same as an empty one, and the whole first DTO is then
        // dropped, title and url included.
        if (highlightsDto.highlightElements.isNullOrEmpty()) {
            highlightsDto = getReplayHighlightNation()
        }

        return highlightsDto.toHighlight(leadTagId)
    }

    @Throws(CruiserException::class, DataException::class)
    private fun getReplayHighlightNation(): HighlightsDto {
        return highlightDomain.getReplayHighlight(defaultHighlightId)
    }

    companion object {
        /**
         * Fallback highlight id, used only when the station's own highlight has no elements.
         */
        private const val defaultHighlightId = "f56be92f-2939-4e0f-ab63-6f540481cbc5"
    }
}
