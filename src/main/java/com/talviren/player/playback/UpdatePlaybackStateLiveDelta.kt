/*
 * Callback storing a live time-shift delta in the current item's description extras, if present,
 * and in the playback-state extras.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem

internal class UpdatePlaybackStateLiveDelta(
    private val currentItem: QueueItem,
    private val stateExtras: Bundle,
) : (Long) -> Unit {
    override operator fun invoke(deltaMillis: Long) {
        currentItem.mediaDescription.extras?.setLiveTimeShiftCurrentDeltaMillis(deltaMillis)
        stateExtras.setLiveTimeShiftCurrentDeltaMillis(deltaMillis)
    }
}
