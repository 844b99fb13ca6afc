/*
 * Wraps a MediaDescriptionCompat with its queue id and parent browser id. Every other property is
 * derived from the description each time it is read.
 */
package com.talviren.player.playback.model.queue

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.talviren.player.utils.getItemUuid
import com.talviren.player.utils.getMediaDuration
import com.talviren.player.utils.getMediaStartTime
import com.talviren.player.utils.getMediaType

/**
 * One entry of the playing queue. [mediaBrowserId] is the full browser id of the item, [mediaId]
 * the same id relative to the queue's parent id.
 */
class QueueItem(
    val queueId: Long,
    val parentMediaBrowserId: String,
    val mediaDescription: MediaDescriptionCompat
) {
    /**
     * A description without a media id gives an empty string.
     */
    val mediaBrowserId: String get() = mediaDescription.mediaId.orEmpty()
    /**
     * If the browser id does not start with the parent id, this returns the full browser id. For
     * example, parent "a/" and browser id "a/42" give "42".
     */
    val mediaId: String get() = mediaBrowserId.removePrefix(parentMediaBrowserId)
    val itemUuid: String? get() = mediaDescription.getItemUuid()
    val mediaType: Int get() = mediaDescription.getMediaType()
    val startTime: Long get() = mediaDescription.getMediaStartTime()
    val mediaDuration: Long get() = mediaDescription.getMediaDuration()
    /**
     * Builds a new session QueueItem on every access.
     */
    val item: MediaSessionCompat.QueueItem get() = MediaSessionCompat.QueueItem(mediaDescription, queueId)
}
