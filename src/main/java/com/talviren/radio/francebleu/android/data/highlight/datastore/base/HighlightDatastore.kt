/*
 * Defines the read contract shared by the remote and in-memory highlight stores. It has two
 * lookups by highlight id and one lookup of a single element by tag id, and failures are signalled
 * by exceptions.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore.base

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

interface HighlightDatastore {
    @Throws(DataException::class, CruiserException::class)
    fun getReplayHighlight(highlightId: String): HighlightsDto

    fun getLiveNowHighlight(highlightId: String): HighlightsDto

    @Throws(DataException::class)
    fun getHighlightByTag(tagId: String): HighlightElementDto
}
