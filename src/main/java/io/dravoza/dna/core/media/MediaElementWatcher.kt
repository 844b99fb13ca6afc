/*
 * Callback that receives the playback position and the buffered ranges on each media tick.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.TimeRange

/**
 * Told of the playback position and buffered ranges on every media tick.
 */
interface MediaElementWatcher {
    fun onMediaElement(playbackPosition: Long, timeRanges: List<TimeRange>)
}
