/*
 * Internal callback that receives the Queue passed on each queue update.
 */
package com.talviren.player.playback.data

import com.talviren.player.playback.model.queue.Queue

internal interface QueueCacheRepositoryListener {
    fun onQueueUpdated(newQueue: Queue)
}
