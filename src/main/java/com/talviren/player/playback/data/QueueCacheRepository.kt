package com.talviren.player.playback.data

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.playback.model.queue.QueueItemWithPosition
import com.talviren.player.utils.QueueHelper

/**
 * Cache repository holding the playing queue and its current index.
 *
 * @param logger application logging
 * @param queueCacheRepositoryListener listener for repository updates
 */
internal class QueueCacheRepository(
    private val logger: Logger,
    private val queueCacheRepositoryListener: QueueCacheRepositoryListener
) {
    /**
     * Public methods take the monitor on this and then lockQueue, always in that order. Both are
     * re-entrant, so the nested private call below does not block.
     */
    private val lockQueue = Object()
    private var playingQueue: List<QueueItem> = ArrayList()
    /**
     * The index stays 0 even for an empty queue. Every read checks isValidIndex before indexing.
     */
    private var currentIndex: Int = 0

    /**
     * Returns current playing [QueueItem] from the queue.
     *
     * @return current [QueueItem]
     */
    val currentQueueItem: QueueItem?
        @Synchronized get() {
        synchronized(lockQueue) {
            return if (!QueueHelper.isValidIndex(currentIndex, playingQueue)) {
                null
            } else {
                playingQueue[currentIndex]
            }
        }
    }

    /**
     * Returns current playing [QueueItemWithPosition] from the queue. It includes the item position in
     * the queue as well as boolean flags for first and last items.
     *
     * @return current [QueueItemWithPosition]
     */
    val currentQueueItemWithPosition: QueueItemWithPosition?
        @Synchronized get() {
        synchronized(lockQueue) {
            return if (QueueHelper.isValidIndex(currentIndex, playingQueue)) {
                val item = playingQueue[currentIndex]
                // In a one-item queue, index 0 is flagged as both first and last.
                QueueItemWithPosition(
                    item,
                    currentIndex,
                    currentIndex == 0,
                    currentIndex == playingQueue.size - 1
                )
            } else {
                null
            }
        }
    }

    /**
     * Sets current queue along with current item/media, based on its media browser id.
     *
     * @param queue brand new playing queue
     * @param mediaBrowserId current playing id
     */
    @Synchronized
    @JvmOverloads
    fun setCurrentQueue(queue: Queue, mediaBrowserId: String? = null) {
        synchronized(lockQueue) {
            playingQueue = queue.items
            // The listener runs while both locks are held and before the index is re-resolved.
            // During the callback, currentIndex still refers to the previous queue.
            queueCacheRepositoryListener.onQueueUpdated(queue)
            setCurrentItemFromMediaBrowserId(mediaBrowserId)
        }
    }

    /**
     * Sets current item/media, based on its media browser id.
     *
     * @param mediaBrowserId current playing id
     */
    @Synchronized
    fun setCurrentItemFromMediaBrowserId(mediaBrowserId: String?) {
        synchronized(lockQueue) {
            setCurrentQueueIndex(
                QueueHelper.getMusicIndexOnQueue(
                    playingQueue,
                    mediaBrowserId,
                    0
                )
            )
        }
    }

    /**
     * Skip to desired NEXT or PREVIOUS element on the playing queue, based on offset value.
     *
     * @param offset next or previous queue offset (e.g +1 for next item, -1 for previous item)
     * @return true if skipping valid index, false otherwise
     */
    @Synchronized
    fun skipQueuePosition(offset: Int): Boolean {
        synchronized(lockQueue) {
            // With 5 items, index 4 and offset +1 give 5 % 5 = 0. Index 0 and offset -1 give 4.
            var index = currentIndex + offset
            if (playingQueue.isEmpty()) {
                // No playing queue, set current index to default.
                index = 0
            } else if (index < 0) {
                // No rewind pass the beginning, consider this move as wrapping the queue backwards.
                index = playingQueue.size - 1
            } else {
                // Wrap to the beginning
                index %= playingQueue.size
            }

            // This fails only for an empty queue, where index 0 is invalid. The call then returns
            // false.
            if (QueueHelper.isValidIndex(index, playingQueue)) {
                currentIndex = index
                return true
            }

            logger.w(TAG, "Cannot increment queue index by $offset. " +
                    "Current=$currentIndex queue length=${playingQueue.size}")
        }
        return false
    }

    /**
     * Sets current item/media, based on its queueId.
     *
     * @param queueId current playing id
     */
    @Synchronized
    fun setCurrentItemFromQueueId(queueId: Long) {
        synchronized(lockQueue) {
            setCurrentQueueIndex(QueueHelper.getMusicIndexOnQueue(playingQueue, queueId, 0))
        }
    }

    private fun setCurrentQueueIndex(index: Int) {
        logger.d(TAG, "setCurrentQueueIndex: $index")
        synchronized(lockQueue) {
            // An invalid index keeps the previous currentIndex. That index may lie past the end of
            // a shorter new queue.
            if (QueueHelper.isValidIndex(index, playingQueue)) {
                currentIndex = index
            } else {
                logger.w(TAG, "Impossible to setCurrentQueueIndex: $index " +
                        "(playingQueue.size=${playingQueue.size})")
            }
        }
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(QueueCacheRepository::class.java)
    }
}
