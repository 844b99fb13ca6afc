/*
 * Reads every favorite, then fetches audios for those sources and the nullable user ID with a
 * limit of 20.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

class NewEpisodesUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val audiosRepository: AudiosRepository
) {
    /**
     * Exceptions from either repository become a failed Result rather than propagating.
     */
    operator fun invoke(userId: String?) = runCatching {
        val sources = favoriteRepository.allFavorites()
        audiosRepository.fetchAudios(
            sources,
            userId,
            EPISODES_LIMIT
        )
    }

    companion object {
        private const val EPISODES_LIMIT = 20
    }
}
