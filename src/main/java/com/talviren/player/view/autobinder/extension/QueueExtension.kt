package com.talviren.player.view.autobinder.extension

import android.support.v4.media.session.MediaControllerCompat

/**
 * Returns the index of the currently playing queue item.
 *
 * @return the index of the currently playing queue item or -1 if the item was not found.
 */
@JvmSynthetic
internal fun MediaControllerCompat.getIndexOfActiveQueueItem(): Int {
    // Gives -1 for an empty queue or a null playback state, since a queue id never equals a null
    // active id.
    return this.queue?.indexOfFirst {
        val activeQueueItemId = this.playbackState?.activeQueueItemId
        it.queueId == activeQueueItemId
    } ?: -1
}
