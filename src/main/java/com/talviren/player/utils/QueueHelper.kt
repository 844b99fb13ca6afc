/*
 * Index lookups on a queue; the two lookups fall back to a default given by the caller.
 */
package com.talviren.player.utils

import com.talviren.player.playback.model.queue.QueueItem

object QueueHelper {

    /**
     * False for a null queue and for any index outside 0 until size, so an empty queue rejects
     * every index.
     */
    fun isValidIndex(index: Int, queue: List<QueueItem>?): Boolean =
        queue != null && index >= 0 && index < queue.size

    /** Index of the item with this browser id, or [defaultIndex] when absent. */
    fun getMusicIndexOnQueue(queue: List<QueueItem>, mediaBrowserId: String?, defaultIndex: Int): Int =
        queue.indexOfFirst { it.mediaBrowserId == mediaBrowserId }.takeIf { it >= 0 } ?: defaultIndex

    /** Index of the item with this queue id, or [defaultIndex] when absent. */
    fun getMusicIndexOnQueue(queue: List<QueueItem>, queueId: Long, defaultIndex: Int): Int =
        queue.indexOfFirst { it.queueId == queueId }.takeIf { it >= 0 } ?: defaultIndex
}
