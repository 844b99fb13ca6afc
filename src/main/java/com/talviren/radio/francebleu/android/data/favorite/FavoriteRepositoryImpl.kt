/*
 * Implements the favorites repository by passing each call straight to FavoritesDatastore, which
 * caches the id list and persists it. The Boolean results report whether the stored list actually
 * changed.
 */
package com.talviren.radio.francebleu.android.data.favorite

import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

public class FavoriteRepositoryImpl(
    private val favoritesDatastore: FavoritesDatastore,
) : FavoriteRepository {

    override fun removeFavorite(conceptId: String): Boolean {
        return favoritesDatastore.removeFavorite(conceptId)
    }

    /**
     * Returns false without writing anything when the id is already a favorite.
     */
    override fun insertFavorite(conceptId: String): Boolean {
        return favoritesDatastore.insertFavorite(conceptId)
    }

    override fun allFavorites(): List<String> {
        return favoritesDatastore.favorites()
    }

    override fun isFavorite(conceptId: String): Boolean {
        return favoritesDatastore.isFavorite(conceptId)
    }
}
