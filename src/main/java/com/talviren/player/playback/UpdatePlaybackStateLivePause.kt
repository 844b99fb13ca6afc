/*
 * Callback storing a live time-shift pause position in the item's description extras, if present,
 * and in the playback-state extras, so both carry the same value.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem

internal class UpdatePlaybackStateLivePause(
    private val currentItem: QueueItem,
    private val stateExtras: Bundle,
) : (Long) -> Unit {
    override operator fun invoke(pausePositionMillis: Long) {
        currentItem.mediaDescription.extras?.setLiveTimeShiftCurrentPausePositionMillis(
            pausePositionMillis,
        )

        stateExtras.setLiveTimeShiftCurrentPausePositionMillis(pausePositionMillis)
    }
}
