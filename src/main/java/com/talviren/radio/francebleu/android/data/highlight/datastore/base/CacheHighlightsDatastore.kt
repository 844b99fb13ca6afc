/*
 * Adds a write path to HighlightDatastore so a store can be filled and read back.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore.base

import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightsDto

interface CacheHighlightsDatastore : HighlightDatastore {

    fun cacheHighlights(highlightsDto: HighlightsDto)
}
