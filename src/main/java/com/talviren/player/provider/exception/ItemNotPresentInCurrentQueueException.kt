package com.talviren.player.provider.exception

import com.talviren.player.playback.model.queue.Queue

/**
 * The requested item is not in the playing queue; [recoveryQueue] is the queue that was built.
 */
class ItemNotPresentInCurrentQueueException(
    message: String,
    val recoveryQueue: Queue?
) : Exception(message)
