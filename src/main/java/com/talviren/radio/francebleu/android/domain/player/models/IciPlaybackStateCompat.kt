/*
 * Enumerates the player's playback states, used by both tracker mapping and isPlaying checks.
 */
package com.talviren.radio.francebleu.android.domain.player.models

enum class IciPlaybackStateCompat {
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING,
    NONE,
    ERROR,
    CONNECTING,
}
