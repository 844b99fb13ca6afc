/*
 * Single-method factory abstraction that turns a stream URI into a MediaSource.
 */
package com.talviren.player.playback.device.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds the [MediaSource] played by [RfExoPlayer] for a stream URI.
 */
interface LocalMediaSourceFactory {
    fun create(sourceUri: Uri): MediaSource
}
