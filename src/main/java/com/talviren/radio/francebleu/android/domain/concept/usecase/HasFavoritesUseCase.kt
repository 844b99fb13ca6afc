/*
 * Reports whether at least one concept is stored as a favorite.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class HasFavoritesUseCase(
    private val favoriteRepository: FavoriteRepository,
) {
    operator fun invoke(): Boolean = favoriteRepository.allFavorites().isNotEmpty()
}
