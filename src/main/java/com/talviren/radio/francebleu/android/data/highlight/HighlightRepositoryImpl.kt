/*
 * Serves highlights from the cache first. Each replay or live-now lookup asks the cache datastore,
 * and only when that throws DataException does it fetch from HighlightDatastore. The fetched
 * result is then stored in the cache before being returned. Exceptions from the fetch or from
 * caching reach the caller. getHighlight reads the cache alone, with no fallback.
 */
package com.talviren.radio.francebleu.android.data.highlight

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto
import javax.inject.Inject

/**
 * This class is a Repository that provides highlights data.
 *
 * @param highlightDatastore [HighlightDatastore] that provides highlights data.
 * @param cacheHighlightDataStore cache [CacheHighlightsDatastore] that provides highlights data.
 */
class HighlightRepositoryImpl @Inject constructor(
    private val highlightDatastore: HighlightDatastore,
    private val cacheHighlightDataStore: CacheHighlightsDatastore,
) : HighlightRepository {
    @Throws(CruiserException::class, DataException::class)
    override fun getReplayHighlight(highlightId: String): HighlightsDto {
        return try {
            cacheHighlightDataStore.getReplayHighlight(highlightId)
        } catch (exception: DataException) {
            // apply returns its receiver, so the caller gets the same HighlightsDto instance that
            // was passed to cacheHighlights.
            highlightDatastore.getReplayHighlight(highlightId).apply {
                cacheHighlightDataStore.cacheHighlights(this)
            }
        }
    }

    override fun getLiveNowHighlight(highlightId: String): HighlightsDto {
        return try {
            cacheHighlightDataStore.getLiveNowHighlight(highlightId)
        } catch (exception: DataException) {
            // This follows the same cache-miss path as the replay lookup, here for the live-now
            // highlight.
            highlightDatastore.getLiveNowHighlight(highlightId).apply {
                cacheHighlightDataStore.cacheHighlights(this)
            }
        }
    }

    @Throws(DataException::class)
    override fun getHighlight(folderId: String): HighlightElementDto {
        // A DataException from the cache is not caught here and reaches the caller.
        return cacheHighlightDataStore.getHighlightByTag(folderId = folderId)
    }
}
