/*
 * Stops playback with the position reset, marks the player connecting, clears cached AOD positions
 * and stores the queue as current before loading its item.
 */
package com.talviren.player.playback

import com.talviren.player.playback.model.queue.Queue

private suspend fun PlayerManager.prepareMediaItem(queue: Queue) {
    stopPlayback(keepPosition = false)

    player.setStateAsConnecting()
    mediaTimeService.aodPositionCache.clearAodKnownPositions()
    queueCacheRepository.setCurrentQueue(queue)

    doIfCurrentQueueItemNotNull(
        errorType = PlayerErrorType.MEDIA_NOT_FOUND_ERROR,
        message = "Could not find and prepare media for queue:$queue",
    ) { queueItem ->
        loadCurrentMediaMetadataToSession(queueItem)

        // Only AOD items with a positive start time seek; a start time of zero keeps the reset
        // position.
        if (queueItem.mediaType.isAod() && queueItem.startTime > 0) {
            logger.d(PlayerManager.TAG, "prepareMediaItem - handleSeekToRequest(${queueItem.startTime})")
            seekToPlayback(queueItem.startTime)
        }
    }
}
