/*
 * Toggles an id's favorite state through the repository and reports the outcome to a callback:
 * Added when the repository returns true, Removed when false. The callback runs before exec
 * returns.
 */
package com.talviren.radio.francebleu.android.domain.favorites

import com.talviren.radio.francebleu.android.domain.favorites.model.FavoriteAction

import javax.inject.Inject

class ToggleFavoritesUseCase @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) {

    fun exec(id: String, callback: (FavoriteAction) -> Unit) {
        val action = when (favoriteRepository.toggleFavorite(id)) {
            true -> FavoriteAction.Added
            false -> FavoriteAction.Removed
        }
        callback.invoke(action)
    }
}
