/*
 * Turns the raw podcast entities from the API datasource into domain Podcast objects and lets the
 * datasource's exceptions pass through unchanged.
 */
package com.talviren.radio.francebleu.android.data.podcasts.datastore

import com.talviren.radio.francebleu.android.data.podcasts.datasource.PodcastsApiDatasource
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

class PodcastsDatastore(
    private val podcastsApiDatasource: PodcastsApiDatasource,
    private val podcastMapper: PodcastMapper
) {

    @Throws(DataException::class)
    fun getPodcasts(): List<Podcast> =
        podcastsApiDatasource.getPodcasts().mapNotNull { podcastEntity ->
            podcastMapper.toPodcast(podcastEntity)
        }
}
