/*
 * Media session add-queue-item handler that hands the description straight to the media provider.
 */
package com.talviren.player.playback

import android.support.v4.media.MediaDescriptionCompat

/**
 * Forwards the item to mediaProvider with no position, unlike the indexed variant.
 */
internal fun PlayerManager.addQueueItem(description: MediaDescriptionCompat) {
    mediaProvider.onAddQueueItem(description)
}
