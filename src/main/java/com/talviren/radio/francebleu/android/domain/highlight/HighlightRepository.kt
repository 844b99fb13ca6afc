/*
 * Looks up highlight data by id: a live-now highlight, a replay highlight and a single header
 * element. The last two declare DataException, which FolderUseCase catches for headers and
 * HighlightDomain lets through.
 */
package com.talviren.radio.francebleu.android.domain.highlight

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

interface HighlightRepository {
    fun getLiveNowHighlight(highlightId: String): HighlightsDto

    @Throws(CruiserException::class, DataException::class)
    fun getReplayHighlight(highlightId: String): HighlightsDto

    @Throws(DataException::class)
    fun getHighlight(id: String): HighlightElementDto
}
