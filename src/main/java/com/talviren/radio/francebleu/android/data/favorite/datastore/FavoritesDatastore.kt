/*
 * Keeps the favorite ids in memory, loading them once from FavoritesPreferencesDatasource and
 * saving the whole list after each insert or remove that changes it. Every method goes through
 * getOrLoadFavorites, so they all share one mutable list.
 */
package com.talviren.radio.francebleu.android.data.favorite.datastore

import com.talviren.radio.francebleu.android.data.favorite.datasource.FavoritesPreferencesDatasource

public class FavoritesDatastore(
    private val favoritesPreferencesDatasource: FavoritesPreferencesDatasource,
) {

    /**
     * Null until the first call; after that, every read and change uses this same list.
     */
    private var favoritesIds: MutableList<String>? = null
    public fun favorites(): List<String> {
        return getOrLoadFavorites()
    }

    public fun isFavorite(id: String): Boolean {
        return getOrLoadFavorites().contains(id)
    }

    public fun insertFavorite(id: String): Boolean {
        val favoritesList: MutableList<String> = getOrLoadFavorites()
        // An id already in the list is not added again and nothing is saved.
        if (favoritesList.contains(id)) {
            return false
        } else {
            favoritesList.add(id)
            favoritesPreferencesDatasource.save(favoritesList)
            return true
        }
    }

    public fun removeFavorite(id: String): Boolean {
        val favoritesList: MutableList<String> = getOrLoadFavorites()
        if (favoritesList.contains(id)) {
            favoritesList.remove(id)
            favoritesPreferencesDatasource.save(favoritesList)
            return true
        } else {
            return false
        }
    }

    private fun getOrLoadFavorites(): MutableList<String> {
        return favoritesIds ?: favoritesPreferencesDatasource.load().toMutableList()
            .also { favoritesIds = it }
    }
}
