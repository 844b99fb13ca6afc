/*
 * Passes the queue item's media description to the listener's onPlaybackStart.
 */
package com.talviren.player.playback

import com.talviren.player.playback.model.queue.QueueItem

internal suspend fun PlayerManager.notifyPlaybackStart(queueItem: QueueItem) {
    playerManagerListener.onPlaybackStart(queueItem.mediaDescription)
}
