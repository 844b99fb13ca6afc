/*
 * Contract for loading the podcast list; implementations report failures by throwing
 * DataException.
 */
package com.talviren.radio.francebleu.android.domain.podcasts

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

interface PodcastsRepository {
    @Throws(DataException::class)
    fun getPodcasts(): List<Podcast>
}
