package com.talviren.radio.francebleu.android.data.favorites

import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.domain.favorites.FavoriteRepository
import kotlinx.coroutines.flow.Flow

/**
 * This class is a Repository that provides favorites data.
 *
 * @param favoritesDatastore [FavoritesDatastore] that provides all favorites data.
 */
class FavoriteRepositoryImpl(
    private val favoritesDatastore: FavoritesDatastore
) : FavoriteRepository {

    /**
     * Return a [Flow] that emits all user's favorites.
     *
     */
    override fun getAllFavorites(): Flow<List<String>> {
        return favoritesDatastore.getAllFavorites()
    }

    /**
     * Reads the stored list on each call, so it reflects the latest saved toggle.
     */
    override fun checkIsFavorite(id: String): Boolean {
        return favoritesDatastore.checkIsFavorite(id)
    }

    /**
     * Returns the new state: true when the id was added, false when it was removed.
     */
    override fun toggleFavorite(id: String): Boolean {
        return favoritesDatastore.toggleFavorite(id)
    }
}
