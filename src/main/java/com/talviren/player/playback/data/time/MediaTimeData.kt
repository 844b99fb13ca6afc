/*
 * Snapshot of playback position, delta and the local time recorded.
 */
package com.talviren.player.playback.data.time

data class MediaTimeData(
    var playbackPosition: Long = 0L,
    var delta: Long = 0L,
    var localTimestamp: Long = 0L
)
