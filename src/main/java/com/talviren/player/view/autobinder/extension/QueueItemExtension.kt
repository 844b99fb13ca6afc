package com.talviren.player.view.autobinder.extension

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Returns true if the specified [MediaSessionCompat.QueueItem] matches the currently active queue item
 * and the playback is playing or buffering.
 *
 * @property playbackState the playback state source.
 *
 * @return true if the specified [MediaSessionCompat.QueueItem] matches the currently active queue item
 * and the playback is playing or buffering.
 * @return false if no playback state is given, if the queue item is not active or if the playback is
 * neither playing nor buffering.
 */
fun MediaSessionCompat.QueueItem.isPlayingOrBuffering(playbackState: PlaybackStateCompat?): Boolean {
    // A null playback state makes run return null, and the comparison with true maps that to
    // false.
    return playbackState?.run {
        // The label is required because inside run, this is the playback state, not the queue
        // item.
        this@isPlayingOrBuffering.queueId == activeQueueItemId
                && (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING)
    } == true
}

/**
 * Returns true if the specified [MediaSessionCompat.QueueItem] matches the currently active queue item
 * and the playback is paused.
 *
 * @property playbackState the playback state source.
 *
 * @return true if the specified [MediaSessionCompat.QueueItem] matches the currently active queue item
 * and the playback is paused.
 * @return false if no playback state is given, if the queue item is not active or if the playback is not paused.
 */
fun MediaSessionCompat.QueueItem.isPaused(playbackState: PlaybackStateCompat?): Boolean {
    // Only STATE_PAUSED counts; buffering or stopped on the active item returns false.
    return playbackState?.run {
        this@isPaused.queueId == activeQueueItemId
                && state == PlaybackStateCompat.STATE_PAUSED
    } == true
}
