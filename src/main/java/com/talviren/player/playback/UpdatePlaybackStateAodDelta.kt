/*
 * Callback writing an AOD time-shift delta into the playback-state extras and, if present, the
 * current item's description extras.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.setTimeShiftSeekDelta

internal class UpdatePlaybackStateAodDelta(
    private val stateExtras: Bundle,
    private val currentItem: QueueItem,
    private val state: Int,
) : (Long) -> Unit {
    override operator fun invoke(deltaMillis: Long) {
        stateExtras.setAodTimeShiftCurrentDeltaMillis(deltaMillis)
        currentItem.mediaDescription.extras?.setAodTimeShiftCurrentDeltaMillis(deltaMillis)

        // For stopped, errored or skipping states, the item's seek delta is reset to 0 even after
        // deltaMillis is stored.
        if (state.isStopped || state.isError || state.isSkippingToPrevious ||
            state.isSkippingToNext
        ) {
            currentItem.mediaDescription.setTimeShiftSeekDelta(0)
        }
    }
}
