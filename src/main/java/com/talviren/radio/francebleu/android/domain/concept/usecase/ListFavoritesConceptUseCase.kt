/*
 * Loads full concepts for the stored favorite ids and wraps any exception from either repository
 * in a failed Result.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class ListFavoritesConceptUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val conceptRepository: ConceptRepository,
) {
    operator fun invoke(): Result<List<Concept>> = runCatching {
        val favoriteIds = favoriteRepository.allFavorites()
        // With no favorites, the concept repository is never called and the result is an empty
        // list.
        if (favoriteIds.isEmpty()) {
            emptyList()
        } else {
            conceptRepository.getConcepts(favoriteIds)
        }
    }
}
