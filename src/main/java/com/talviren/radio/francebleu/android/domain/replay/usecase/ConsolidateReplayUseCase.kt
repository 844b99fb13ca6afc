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
        // With no favorites the replay is returned unchanged and no audio fetch is made.
        if (favorites.isEmpty()) {
            return replay
        }
        val audioFavorites = audiosRepository.fetchAudios(
            ids = favorites,
            nextPage = null,
            limit = REPLAY_EPISODE_LIMIT
        )
        // Replaces the replay's audios with favorite episodes fetched across all favorites,
        // requested with a limit of 5.
        return replay.copy(audios = audioFavorites)
    }

    companion object {
        private const val REPLAY_EPISODE_LIMIT = 5
    }
}
