/*
 * Trims the stored favorites to FAVORITE_COUNT_LIMIT entries by removing entries from the front of
 * the list that the repository returns, leaving the rest untouched.
 */
package com.talviren.radio.francebleu.android.domain.migration.usecase

import com.talviren.radio.francebleu.android.domain.concept.usecase.FAVORITE_COUNT_LIMIT
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class MigrateFavoritesUseCase(
    private val favoriteRepository: FavoriteRepository
) {
    // Drops the oldest favorites so that at most 100 remain
    operator fun invoke() {
        val allFavoriteStations = favoriteRepository.allFavorites()
        if (allFavoriteStations.size < FAVORITE_COUNT_LIMIT) return
        // Removes the first size minus limit entries in repository order; e.g. with a limit of 100
        // and 103 favorites, the first three go, while a list exactly at the limit passes the
        // guard and removes nothing.
        val extraStationsOverMax = allFavoriteStations
            .take(allFavoriteStations.size - FAVORITE_COUNT_LIMIT)
        extraStationsOverMax
            .forEach { favoriteRepository.removeFavorite(it) }
    }
}
