/*
 * Media session play handler that chooses between resuming and fresh playback from the cached
 * queue. A paused player whose media matches the current queue item is resumed, seeking to a saved
 * live time shift position when one exists. Otherwise the current item is played through
 * playQueueItem; when no item is set, the provider's default queue is installed first and its
 * current item is used.
 */
package com.talviren.player.playback

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.device.PlayerException
import com.talviren.player.utils.compareById

//when user need to play or resume
internal suspend fun PlayerManager.playOrResume(callback: PlayerManager.MediaSessionCallback) {
    // It is a var because it is read again after a default queue is installed.
    var currentItem = queueCacheRepository.currentQueueItem
    // Resume only when paused on the same item the queue points at; otherwise the item is played
    // afresh.
    if (currentItem != null && player.getState().isPaused() && player.currentMediaDescription.compareById(currentItem.mediaDescription)) {
        // 1- paused item: resume from the saved position if any
        mediaTimeService.liveTimeShiftPositionCache
            .getSavedPausedPositionInMillis(currentItem.mediaId).let {
                // Zero means no saved position, so play() continues from where the player stopped.
                if (it != 0L) {
                    // The saved position goes through the callback's onSeekTo. For example, a
                    // saved value of 45000 targets 45 s.
                    callback.onSeekTo(it)
                } else {
                    player.play()
                }
            }
    } else {
        // This branch is also reached when an item exists but the player is not paused on it; step
        // 3 then plays that item.
        if (currentItem == null) {
            // 2- Nothing to play, get default item => can become current
            queueCacheRepository.setCurrentQueue(mediaProvider.getDefaultPlayingQueue())
            // Read again after installing the default queue, which may still be empty.
            currentItem = queueCacheRepository.currentQueueItem
            if (currentItem == null) {
                // 2.1- no default item: report the error unless the player is idle
                logger.d(PlayerManager.TAG, "currentQueueItem == null - error - player status : ${player.getState()}")
                // An idle player gets no error, so a play request with nothing to play stays
                // silent.
                if (player.getState() != PlaybackStateCompat.STATE_NONE) {
                    // Only a player in some state other than STATE_NONE reports the error.
                    onError(PlayerErrorType.MEDIA_NOT_FOUND_ERROR, PlayerException("Could not found and play any item, default queue is empty"))
                }
                // Both the error case and the idle case return without playing.
                return
            }
        }
        // 3- play the current item
        playQueueItem(currentItem)
    }
}
