/*
 * A queue item paired with its index and whether it comes first or last.
 */
package com.talviren.player.playback.model.queue

data class QueueItemWithPosition(
    val item: QueueItem,
    val position: Int,
    val isFirstInQueue: Boolean,
    val isLastInQueue: Boolean
)
