/*
 * Pairs a fixed collection key with a list of names, passing each show or region name through
 * TagUtils.newSlugify before storing it.
 */
package com.talviren.radio.francebleu.android.present.analytic

import com.talviren.radio.francebleu.android.domain.utils.TagUtils

sealed class BatchCollection(val key: String, values: List<String>) {

    data class FavoriteShows(val shows: List<String>) : BatchCollection(
        BATCH_COLLECTION_KEY_FAVORITE_SHOWS, shows.map { TagUtils.newSlugify(it) }
    )

    data class Regions(val regions: List<String>) : BatchCollection(
        BATCH_COLLECTION_KEY_REGIONS, regions.map { TagUtils.newSlugify(it) }
    )

    companion object {
        private const val BATCH_COLLECTION_KEY_FAVORITE_SHOWS = "favorite_shows"
        private const val BATCH_COLLECTION_KEY_REGIONS = "regions"
    }

    /**
     * Holds the slugified list each subclass passes up, so it can differ from the raw shows or
     * regions kept in the data class.
     */
    val values: List<String> = values
}
