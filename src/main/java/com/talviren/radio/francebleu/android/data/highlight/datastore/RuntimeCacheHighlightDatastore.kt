/*
 * Holds highlights in memory, keyed by highlight id, along with a flat index of their elements
 * keyed by element id. cacheHighlights fills both maps and must run before any lookup can succeed.
 * Replay and live-now reads go to the same map and throw DataException when the id is missing. Tag
 * lookup scans the element index for an element whose actuality is a taxonomy with that tag id.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore

import androidx.annotation.VisibleForTesting
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

class RuntimeCacheHighlightDatastore : CacheHighlightsDatastore {

    @VisibleForTesting
    internal val highlightMap = mutableMapOf<String, HighlightsDto>()

    @VisibleForTesting
    internal val highlightElementsCache = mutableMapOf<String, HighlightElementDto>()

    override fun cacheHighlights(highlightsDto: HighlightsDto) {
        highlightMap[highlightsDto.id] = highlightsDto
        // Also store all highlight elements
        highlightsDto.highlightElements?.forEach { element ->
            highlightElementsCache[element.id] = element
        }
    }

    @Throws(DataException::class)
    override fun getReplayHighlight(highlightId: String): HighlightsDto {
        return getCachedHighlight(highlightId)
    }

    @Throws(DataException::class)
    override fun getLiveNowHighlight(highlightId: String): HighlightsDto {
        return getCachedHighlight(highlightId)
    }

    @Throws(DataException::class)
    internal fun getCachedHighlight(highlightId: String): HighlightsDto {
        // A missing id is the only failure, and the message carries that id.
        return highlightMap[highlightId]
            ?: throw DataException("Nothing is cache for higlight id : $highlightId")
    }

    @Throws(DataException::class)
    override fun getHighlightByTag(tagId: String): HighlightElementDto {
        // This scans every cached element. If several match, the first one in the map's insertion
        // order wins, because mutableMapOf keeps insertion order.
        return highlightElementsCache.values.filter {
            val actualityDto = it.actualityDto
            actualityDto is TaxonomyDto && actualityDto.id == tagId
        }.firstOrNull() ?: throw DataException()
    }
}
