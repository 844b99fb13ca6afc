/*
 * Creates an ExoPlayer for local playback with default load control, then applies silence
 * skipping, speed and pitch and attaches the event listener before returning it.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

/**
 * Default [LocalExoPlayerFactory] implementation
 */
internal object LocalExoPlayerFactoryImpl : LocalExoPlayerFactory {

    /**
     * Create default [ExoPlayer], setup with corresponding [PlaybackParameters]
     */
    override fun create(
        context: Context,
        skipSilence: Boolean,
        playbackSpeed: Float,
        pitch: Float,
        playerEventListener: Player.Listener
    ): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setLoadControl(DefaultLoadControl.Builder().build())
            .build().apply {
                setSkipSilenceEnabled(skipSilence)
                // PlaybackParameters takes speed first, then pitch; 1f for both means normal
                // playback.
                playbackParameters = PlaybackParameters(playbackSpeed, pitch)
                addListener(playerEventListener)
            }
    }
}
