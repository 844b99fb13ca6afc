/*
 * Tracks player readiness and playback state for the rest of the app. Readiness lives in a state
 * flow that starts as NOT_READY and is switched by the two setters. Playback state is held in two
 * unconnected places. One is the nullable playerPlaybackState property, which the media-id checks
 * read. The other is a replaying shared flow fed by emitPlayerPlaybackState. Emitting does not
 * update the property, so each must be set on its own for the checks to match what collectors see.
 */
package com.talviren.radio.francebleu.android.common.provider

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.PlayerState
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerStateProviderImpl : PlayerStateProvider {
    /**
     * Read by isPlayingMediaId and isPausedMediaId; while it is null both return false.
     */
    override var playerPlaybackState: PlayerPlaybackState? = null

    private val mutablePlayerState = MutableStateFlow(PlayerState.NOT_READY)
    private val modelPlayerState: StateFlow<PlayerState> = mutablePlayerState.asStateFlow()
    /**
     * Reads the current value through a read-only view of the same flow the setters write to.
     */
    override val playerState: PlayerState
        get() = modelPlayerState.value

    override val playerStateFlow: MutableStateFlow<PlayerState>
        get() = mutablePlayerState

    override fun setPlayerStateReady() {
        // tryEmit on a MutableStateFlow always succeeds. Setting READY twice notifies collectors
        // only once, because a state flow skips values equal to its current one.
        mutablePlayerState.tryEmit(PlayerState.READY)
    }

    override fun setPlayerStateNotReady() {
        mutablePlayerState.tryEmit(PlayerState.NOT_READY)
    }

    /**
     * replay = 1 gives a late collector the most recently emitted playback state; a collector
     * still busy with an earlier state skips to the newest rather than tryEmit dropping it.
     */
    private val mutablePlayerPlaybackStateFlow =
        MutableSharedFlow<PlayerPlaybackState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val playerPlaybackStateFlow: MutableSharedFlow<PlayerPlaybackState>
        get() = mutablePlayerPlaybackStateFlow

    override fun emitPlayerPlaybackState(playbackState: PlayerPlaybackState) {
        // With replay 1 and DROP_OLDEST, tryEmit never fails or suspends, so the ignored result is
        // always true.
        mutablePlayerPlaybackStateFlow.tryEmit(playbackState)
    }

    override fun isPlayingMediaId(mediaId: String): Boolean {
        playerPlaybackState?.let {
            // Needs a non-null mediaId equal to the argument and state PLAYING. For example,
            // mediaId "a" with PAUSED gives false here but true in isPausedMediaId.
            return (it.mediaId?.let { id -> id == mediaId } ?: false) && it.state == IciPlaybackStateCompat.PLAYING
        }
        return false
    }

    override fun isPausedMediaId(mediaId: String): Boolean {
        playerPlaybackState?.let {
            return (it.mediaId?.let { id -> id == mediaId } ?: false) && it.state == IciPlaybackStateCompat.PAUSED
        }
        return false
    }
}
