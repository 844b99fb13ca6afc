/*
 * Remembers the last player event item per content type, each in its own one-slot queue, and
 * returns the one before the current event. Both queues share the lock on this instance.
 */
package com.talviren.android.kirbytracker.internal

import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Keeps the last player event item per content type (live and AOD),
 * so that the previous event can be returned when a new one comes in.
 */
internal class KirbyPreviousEventProvider {
    private val queueLive = LinkedBlockingQueue<KirbyTrackableLiveItem>(1)
    private val queueAod = LinkedBlockingQueue<KirbyTrackableAodItem>(1)

    fun getPreviousEventType(liveItem: KirbyTrackableLiveItem) =
        updateQueueWithItem(queueLive, liveItem, liveItem.eventType)

    fun getPreviousEventType(aodItem: KirbyTrackableAodItem) =
        updateQueueWithItem(queueAod, aodItem, aodItem.eventType)

    private fun <T : Any> updateQueueWithItem(
        queue: Queue<T>,
        item: T,
        type: EventType,
    ) = synchronized(this) {
        // Returns the previous item, not its event type. Example: PLAY A returns null and stores
        // A; PAUSE B returns A and stores B; STOP C returns B and empties the queue, so a
        // following RESUME returns null.
        val previous = when (type) {
            EventType.PLAY -> {
                queue.clear()
                null
            }
            EventType.PAUSE, EventType.MOVE, EventType.RESUME, EventType.HEARTBEAT, EventType.STOP -> {
                queue.poll()
            }
            else -> throw IllegalArgumentException(EXCEPTION_MSG)
        }
        // After the clear or poll above, the one-slot queue is empty, so this offer succeeds.
        queue.offer(item)
        if (type == EventType.STOP) queue.clear()

        previous
    }

    companion object {
        private const val EXCEPTION_MSG = "KirbyPreviousEventProvider should only be called for Player Event Types (PLAY,PAUSE,RESUME,MOVE,HEARTBEAT,STOP)"
    }
}
