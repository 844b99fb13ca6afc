package com.talviren.radio.francebleu.android.present.common.provider

import com.talviren.radio.francebleu.android.domain.player.models.PlayerState
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manages Player State.
 */
interface PlayerStateProvider {
    /**
     * The current value. Assigning it alone does not notify anyone; emitPlayerPlaybackState
     * publishes to the flow.
     */
    var playerPlaybackState: PlayerPlaybackState?

    /**
     * Contains player values, shared between common instances.
     */
    val playerState: PlayerState

    /**
     * Contains current playback state flow, shared between common instances.
     */
    val playerStateFlow: MutableStateFlow<PlayerState>
    /**
     * It is a SharedFlow rather than a StateFlow, so equal consecutive states are still delivered,
     * not conflated. It is exposed as mutable, so any holder can emit.
     */
    val playerPlaybackStateFlow: MutableSharedFlow<PlayerPlaybackState>
    fun setPlayerStateReady()

    fun setPlayerStateNotReady()

    fun emitPlayerPlaybackState(playerPlaybackState: PlayerPlaybackState)

    /**
     * Check if the given media ID is a media currently being played.
     *
     * @param mediaId to check.
     * @return a boolean check
     */
    fun isPlayingMediaId(mediaId: String): Boolean

    /**
     * Check if the given media ID is a media paused.
     *
     * @param mediaId to check.
     * @return a boolean check.
     */
    fun isPausedMediaId(mediaId: String): Boolean
}
