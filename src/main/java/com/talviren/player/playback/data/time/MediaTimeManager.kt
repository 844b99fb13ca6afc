/*
 * Holds the latest playback position, replacing the snapshot on each set with a copy stamped with
 * the current wall-clock time.
 */
package com.talviren.player.playback.data.time

class MediaTimeManager {

    private var mediaTimeData = MediaTimeData()

    fun setPlaybackPosition(playbackPosition: Long) {
        mediaTimeData = mediaTimeData.copy(
            playbackPosition = playbackPosition,
            localTimestamp = System.currentTimeMillis()
        )
    }

    fun getPlaybackPosition() = mediaTimeData.playbackPosition
}
