/*
 * Contract for favorite storage: a stream of all favorite ids, a synchronous check and a toggle.
 */
package com.talviren.radio.francebleu.android.domain.favorites

import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    fun getAllFavorites(): Flow<List<String>>
    fun checkIsFavorite(id: String): Boolean
    /**
     * ToggleFavoritesUseCase reads true as "now added" and false as "now removed".
     */
    fun toggleFavorite(id: String): Boolean
}
