/*
 * Contract the player uses to build a queue from browsed children.
 */
package com.talviren.player.provider.queue

import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.playback.model.queue.Queue

/**
 * Builds the playing queue of a parent media browser id from its playable children.
 */
interface MediaQueueProvider {

    fun getQueue(parentMediaBrowserId: String, items: List<MediaBrowserCompat.MediaItem>): Queue
}
