/*
 * Answers whether an id is a favorite by passing it straight to the injected repository,
 * synchronously on the caller's thread.
 */
package com.talviren.radio.francebleu.android.domain.favorites

import javax.inject.Inject

class CheckIsFavoriteUseCase @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) {

    fun exec(id: String): Boolean {
        return favoriteRepository.checkIsFavorite(id)
    }
}
