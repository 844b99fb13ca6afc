/*
 * Holds a playback position with its time ranges, read together for the watchers.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.TimeRange

data class PlaybackInformation(
    val playbackPosition : Long,
    val timeRanges : List<TimeRange>
)
