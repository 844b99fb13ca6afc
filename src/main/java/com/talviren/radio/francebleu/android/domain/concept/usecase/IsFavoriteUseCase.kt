/*
 * Answers whether the given concept id is among the stored favorites, delegating straight to the
 * repository.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class IsFavoriteUseCase(
    private val favoriteRepository: FavoriteRepository,
) {
    operator fun invoke(conceptId: String): Boolean = favoriteRepository.isFavorite(conceptId)
}
