/*
 * Strategy for turning a browsed list of children into a playing queue.
 */
package com.talviren.player.provider.implementation.queue

import android.support.v4.media.MediaBrowserCompat
import com.talviren.player.playback.model.queue.Queue

/**
 * Builds the queue of the parent media browser ids it handles.
 */
interface QueuePlugin {

    fun handles(parentMediaBrowserId: String): Boolean

    /**
     * Receives the same parent id that handles accepted, along with the children listed under it.
     */
    fun getQueue(parentMediaBrowserId: String, items: List<MediaBrowserCompat.MediaItem>): Queue
}
