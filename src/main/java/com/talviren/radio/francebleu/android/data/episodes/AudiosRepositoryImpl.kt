/*
 * Implements the domain AudiosRepository by passing each request straight to EpisodesDatastore.
 */
package com.talviren.radio.francebleu.android.data.episodes

import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.replay.model.Audios

class AudiosRepositoryImpl(
    private val episodesDatastore: EpisodesDatastore
) : AudiosRepository {
    /**
     * All arguments are forwarded as given, and any DataException from the datastore reaches the
     * caller unchanged.
     */
    override fun fetchAudios(conceptsId: List<String>, nextPage: String?, limit: Int): Audios {
        return episodesDatastore.fetchEpisodes(conceptsId, nextPage, limit)
    }
}
