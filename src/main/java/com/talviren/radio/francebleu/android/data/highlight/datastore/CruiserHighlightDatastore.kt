/*
 * Fetches highlights from the remote Cruiser API and turns them into domain objects through
 * CruiserHighlightMapper. Replay and live-now lookups make the same call and differ only in which
 * related resources they ask the API to include. Lookup by tag is not served by this source.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

class CruiserHighlightDatastore constructor(
    private val cruiser: Cruiser,
    private val mapper: CruiserHighlightMapper
) : HighlightDatastore {

    /**
     * Errors from the API call are not caught here, so they reach the caller.
     */
    @Throws(CruiserException::class)
    override fun getReplayHighlight(highlightId: String): HighlightsDto {
        val highlight = cruiser.api.getHighlight(
            highlightId,
            ReqInclude.HIGHLIGHT_ELEMENT,
            ReqInclude.HIGHLIGHT_ELEMENT_SHOW,
            ReqInclude.STATION
        )
        return mapper.invoke(highlight)
    }

    override fun getLiveNowHighlight(highlightId: String): HighlightsDto {
        // Unlike the replay lookup, this asks for each element's taxonomy instead of its show. The
        // element mapper checks whether an actuality is a Taxonomy when it picks its fallback
        // value.
        val highlight = cruiser.api.getHighlight(
            highlightId,
            ReqInclude.HIGHLIGHT_ELEMENT,
            ReqInclude.HIGHLIGHT_ELEMENT_TAXONOMY,
            ReqInclude.STATION
        )
        return mapper.invoke(highlight)
    }

    @Throws(DataException::class)
    override fun getHighlightByTag(tagId: String): HighlightElementDto {
        // This always fails. The runtime cache datastore answers tag lookups from the elements it
        // has stored.
        throw DataException()
    }
}
