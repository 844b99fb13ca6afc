/*
 * Media session play-from-media-id handler. It stops the current item, replaces the queue from the
 * requested browser id, records the request's options, then plays the new current item or reports
 * it as not found.
 */
package com.talviren.player.playback

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.model.options.PlayerMediaOptions

//when user need to play from mediaId with or without extras
internal suspend fun PlayerManager.playFromMediaId(mediaBrowserId: String, extras: Bundle?) {
    // Marked stopped before the queue changes, so the old item no longer counts as paused.
    player.setState(PlaybackStateCompat.STATE_STOPPED)
    // An AOD current item also gets STATE_STOPPED published through updatePlaybackState.
    if (isCurrentItemInQueueAod()) {
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, null, null)
    }
    setQueueFromMediaBrowserId(mediaBrowserId)
    // Options come from this request alone, replacing any earlier ones.
    currentPlayerMediaOptions = PlayerMediaOptions.from(mediaBrowserId, extras)
    // When the new queue has no current item, MEDIA_NOT_FOUND_ERROR is raised with the id in the
    // message and nothing plays.
    doIfCurrentQueueItemNotNull(PlayerErrorType.MEDIA_NOT_FOUND_ERROR, "Could not found and play media with mediaBrowserId:$mediaBrowserId") {
        playQueueItem(it)
    }
}
