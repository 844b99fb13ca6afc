/*
 * Factory contract that builds the ExoPlayer from playback settings; the companion returns the
 * LocalExoPlayerFactoryImpl object as the default.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Builds the [ExoPlayer] used by [RfExoPlayer].
 */
interface LocalExoPlayerFactory {

    fun create(
        context: Context,
        skipSilenceEnabled: Boolean,
        speed: Float,
        pitch: Float,
        exoPlayerListener: Player.Listener
    ): ExoPlayer

    companion object {
        /**
         * Always returns the same LocalExoPlayerFactoryImpl object.
         */
        fun getInstance(): LocalExoPlayerFactory = LocalExoPlayerFactoryImpl
    }
}
