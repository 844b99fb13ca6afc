/*
 * Treats buffering as playing, so a stream that is still loading counts as active.
 */
package com.talviren.radio.francebleu.android.domain.player.models

val IciPlaybackStateCompat.isPlaying: Boolean
    get() = when (this) {
        IciPlaybackStateCompat.PLAYING -> true
        IciPlaybackStateCompat.BUFFERING -> true
        else -> false
    }
