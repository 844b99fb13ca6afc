/*
 * Builds the horoscope model: it fetches one article through the API data source, checks whether
 * the returned concept is a favorite, maps both into a Horoscope and returns the outcome as a
 * Result instead of throwing.
 */
package com.talviren.radio.francebleu.android.data.horoscope.datastore

import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datasource.HoroscopeApiDatasource
import com.talviren.radio.francebleu.android.data.horoscope.mapper.HighlightResponseMapper
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope

class HoroscopeDatastore constructor(
    private val horoscopeApiDatasource: HoroscopeApiDatasource,
    private val favoritesDatastore: FavoritesDatastore,
    private val highlightResponseMapper: HighlightResponseMapper,
) {

    fun request(): Result<Horoscope> {
        return try {
            val apiData = horoscopeApiDatasource.getHoroscope(ARTICLE_LIMIT)
            // If the response has no concept or no concept id, the favorite lookup is skipped and
            // the flag is false.
            val isHoroscopeFavorite = apiData.concept?.id?.let {
                favoritesDatastore.isFavorite(it)
            } ?: false
            val articleItem = highlightResponseMapper.toEntity(apiData, isHoroscopeFavorite)
            Result.success(articleItem)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    companion object {
        private const val ARTICLE_LIMIT = 1
    }
}
