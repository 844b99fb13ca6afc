/*
 * Reports the titles of the user's favorite concepts by reading favorite ids, resolving them
 * through the concept repository and mapping each concept to its title.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class TrackFavoriteShowsUseCase(
    private val analyticRepository: AnalyticRepository,
    private val conceptRepository: ConceptRepository,
    private val favoriteRepository: FavoriteRepository,
) {
    /**
     * Retrieve the favorite conceptIds, fetch the related Concepts and track their titles.
     */
    fun exec() {
        val favoriteIds = favoriteRepository.allFavorites()

        // Skips the concept lookup when there are no favorites, but still sends the empty title
        // list to analytics.
        val favorites: List<Concept> = if (favoriteIds.isEmpty()) {
            emptyList()
        } else {
            try {
                conceptRepository.getConcepts(favoriteIds)
            } catch (e: Exception) {
                // Any lookup failure is swallowed and treated as having no favorites, so an empty
                // list is tracked instead of the exception reaching the caller.
                emptyList()
            }
        }
        analyticRepository.trackFavoriteConcepts(favorites.map { it.title })
    }
}
