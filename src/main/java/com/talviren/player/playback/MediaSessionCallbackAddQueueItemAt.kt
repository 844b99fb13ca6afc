/*
 * Suspending add-queue-item-at handler that forwards the description and index to the media
 * provider.
 */
package com.talviren.player.playback

import android.support.v4.media.MediaDescriptionCompat

/**
 * Passes the index to mediaProvider as received, with no range check here.
 */
internal suspend fun PlayerManager.addQueueItemAt(description: MediaDescriptionCompat, index: Int) {
    mediaProvider.onAddQueueItem(description, index)
}
