/*
 * Callback interface from a Player to its driver. The suspend methods must be called from a
 * coroutine, and the others can be called from any code.
 */
package com.talviren.player.playback.device

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.PlayerErrorType

/**
 * Events a [Player] reports to the one that drives it (the PlayerManager).
 */
interface PlayerListener {
    suspend fun onCompletion()
    suspend fun onError(type: PlayerErrorType, e: PlayerException)
    fun setCurrentMediaBrowserId(mediaBrowserId: String?)
    suspend fun onAudioBecomeNoisy(becomingNoisy: Boolean)
    fun onAudioFocusGainedOnLive()
    fun onAudioFocusLost()
    /**
     * The error type and extras are nullable, and e defaults to null, so Kotlin callers may leave
     * it out.
     */
    fun updatePlaybackState(
        @PlaybackStateCompat.State playbackState: Int,
        errorType: PlayerErrorType?,
        extras: Bundle?,
        e: PlayerException? = null
    )
}
