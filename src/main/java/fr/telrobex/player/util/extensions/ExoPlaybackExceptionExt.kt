/*
 * Classify ExoPlayer source errors: one walks the whole cause chain for a behind-live-window
 * failure, the other looks for an index-out-of-bounds directly wrapped by the loader.
 */
package fr.telrobex.player.util.extensions

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.Loader

internal fun ExoPlaybackException.isBehindLiveWindow(): Boolean = run {
    // The type is checked first because ExoPlayer's sourceException accessor fails its state check
    // for non-source errors.
    if (type != ExoPlaybackException.TYPE_SOURCE) {
        return@run false
    }
    var sourceException: Throwable? = sourceException
    while (sourceException != null) {
        if (sourceException is BehindLiveWindowException) {
            return@run true
        }
        sourceException = sourceException.cause
    }
    return@run false
}

internal fun ExoPlaybackException.isIndexOutOfBounds(): Boolean = run {
    if (type != ExoPlaybackException.TYPE_SOURCE) {
        return@run false
    }
    if (sourceException !is Loader.UnexpectedLoaderException) {
        return@run false
    }
    return@run sourceException.cause is IndexOutOfBoundsException
}
