/*
 * Converts the media session's integer playback state into the app's IciPlaybackStateCompat value,
 * collapsing the support library's many states into a smaller set.
 */
package com.talviren.radio.francebleu.android.player.mapper

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

class IciPlaybackStateCompatMapper {

    /**
     * Maps a media session playback state ([PlaybackStateCompat.getState]) to its
     * [IciPlaybackStateCompat]. Seeking states count as playing, skipping as buffering, and any
     * other code as NONE.
     */
    fun map(state: Int): IciPlaybackStateCompat {
        // The input is a raw Int, so any code not listed falls to the else branch. For example,
        // STATE_NONE is not matched explicitly and yields NONE.
        return when (state) {
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_FAST_FORWARDING,
            PlaybackStateCompat.STATE_REWINDING -> IciPlaybackStateCompat.PLAYING
            PlaybackStateCompat.STATE_PAUSED -> IciPlaybackStateCompat.PAUSED
            PlaybackStateCompat.STATE_STOPPED -> IciPlaybackStateCompat.STOPPED
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT,
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> IciPlaybackStateCompat.BUFFERING
            PlaybackStateCompat.STATE_ERROR -> IciPlaybackStateCompat.ERROR
            // Connecting keeps its own value instead of being grouped with the buffering states
            // above, and error likewise stays distinct from stopped.
            PlaybackStateCompat.STATE_CONNECTING -> IciPlaybackStateCompat.CONNECTING
            else -> IciPlaybackStateCompat.NONE
        }
    }
}
