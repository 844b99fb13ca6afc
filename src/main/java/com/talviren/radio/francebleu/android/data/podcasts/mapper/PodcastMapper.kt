/*
 * Converts a podcast entity into the domain Podcast, returning null for entities without an id.
 */
package com.talviren.radio.francebleu.android.data.podcasts.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.podcast.PodcastEntity
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

class PodcastMapper {
    fun toPodcast(input: PodcastEntity): Podcast? {
        // An entity with no id is dropped rather than given a placeholder, so callers receive
        // null.
        val id = input.id ?: return null
        val title = input.title.orEmpty()
        return Podcast(
            id = id,
            title = title,
            cover = input.visual?.toCover()
        )
    }
}
