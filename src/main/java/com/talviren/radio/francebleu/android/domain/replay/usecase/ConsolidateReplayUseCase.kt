/*
 * Replaces a replay's episodes with recent audios of the user's favorites, fetched as one unpaged
 * request capped at five items. Both repository calls may throw DataException, which is passed on
 * to the caller uncaught.
 */
package com.talviren.radio.francebleu.android.domain.replay.usecase

import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.replay.model.Replay

class ConsolidateReplayUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val audiosRepository: AudiosRepository
) {

    @Throws(DataException::class)
    operator fun invoke(replay: Replay): Replay {
        val favorites = favoriteRepository.allFavorites()
        // With no favorites the audio fetch is skipped, so the episodes keep whatever fetchReplay
        // supplied.
        if (favorites.isEmpty()) {
            return replay
        }
        val audioFavorites = audiosRepository.fetchAudios(
            ids = favorites,
            nextPage = null,
            limit = REPLAY_EPISODE_LIMIT
        )
        // The favorites' latest episodes, fetched with a limit of 5, fill the replay's episodes
        // section; the to-listen audios stay as fetched.
        return replay.copy(episodes = audioFavorites)
    }

    companion object {
        private const val REPLAY_EPISODE_LIMIT = 5
    }
}
