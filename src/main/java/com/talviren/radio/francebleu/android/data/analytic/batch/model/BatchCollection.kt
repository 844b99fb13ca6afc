/*
 * Models a list-valued user attribute as a key plus its values, with each entry passed through
 * AnalyticUtil.slugify when the subclass is built.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.model

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil

sealed class BatchCollection(val key: String, val values: List<String>) {
    companion object {
        private const val KEY_FAVORITE_CONCEPT = "favorite_shows"
        private const val KEY_REGIONS = "regions"
    }

    /**
     * values keeps the input order and any duplicates, and an empty list gives empty values.
     * Equality uses the raw list, not the slugified one.
     */
    data class Regions(val regions: List<String>) : BatchCollection(
        key = KEY_REGIONS,
        values = regions.map { AnalyticUtil.slugify(it) }
    )

    data class FavoriteConcepts(val concepts: List<String>) : BatchCollection(
        key = KEY_FAVORITE_CONCEPT,
        values = concepts.map { AnalyticUtil.slugify(it) }
    )
}
