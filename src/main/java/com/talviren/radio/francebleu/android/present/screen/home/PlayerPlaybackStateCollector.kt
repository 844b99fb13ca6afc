/*
 * Passes the media id and state from each playback update to the view model's updatePlayingState,
 * in the order updates arrive.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import kotlinx.coroutines.flow.FlowCollector

class PlayerPlaybackStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<PlayerPlaybackState> {
    override suspend fun emit(value: PlayerPlaybackState) {
        viewModel.updatePlayingState(value.mediaId, value.state)
    }
}
