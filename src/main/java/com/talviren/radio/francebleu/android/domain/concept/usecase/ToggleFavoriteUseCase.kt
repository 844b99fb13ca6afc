/*
 * Adds the concept to the stored favorites or removes it, depending on whether it is already
 * there, and reports which happened or that the limit blocked the addition.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.concept.models.FavoriteAction
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class ToggleFavoriteUseCase(
    private val favoriteRepository: FavoriteRepository,
) {
    operator fun invoke(conceptId: String): FavoriteAction {
        val favoriteIds = favoriteRepository.allFavorites()
        return when {
            // Removal is checked first, so a concept can always be unfavorited, even above the
            // limit.
            conceptId in favoriteIds -> {
                favoriteRepository.removeFavorite(conceptId)
                FavoriteAction.REMOVED
            }
            // The comparison is strictly greater, so with exactly 100 favorites one more is still
            // added, making 101. LIMITED is returned only from 101 on.
            favoriteIds.size > FAVORITE_COUNT_LIMIT ->
                FavoriteAction.LIMITED
            else -> {
                favoriteRepository.insertFavorite(conceptId)
                FavoriteAction.ADDED
            }
        }
    }
}

const val FAVORITE_COUNT_LIMIT = 100
