/*
 * Hands back the repository's Flow of favorite ids unchanged; nothing runs until the caller
 * collects it.
 */
package com.talviren.radio.francebleu.android.domain.favorites

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetAllFavoritesUseCase @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) {

    fun exec(): Flow<List<String>> {
        return favoriteRepository.getAllFavorites()
    }
}
