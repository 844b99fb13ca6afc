/*
 * Implements the domain podcast repository by returning the datastore's mapped podcast list as is;
 * failures from the network call surface here as exceptions rather than as an empty list.
 */
package com.talviren.radio.francebleu.android.data.podcasts

import com.talviren.radio.francebleu.android.data.podcasts.datastore.PodcastsDatastore
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.podcasts.PodcastsRepository
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

class PodcastsRepositoryImpl(
    private val podcastsDatastore: PodcastsDatastore
) : PodcastsRepository {

    @Throws(DataException::class)
    override fun getPodcasts(): List<Podcast> = podcastsDatastore.getPodcasts()
}
