/*
 * Infers the playback state from successive positions and loaded ranges, and calls
 * playbackStateChange only when the inferred state differs from the previous one. The first
 * callback only records a starting position. After that, every tick-th callback classifies the
 * state and stores the new position, so each comparison spans tick callbacks.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.PlaybackState
import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.TimeRange

internal class DefaultQosModule(
    private val tick: Int,
    private val errorMargin: Long
) : QosModule(), MediaElementWatcher {

    private var previousPlaybackPosition = Long.MIN_VALUE
    private var previousPlaybackState = PlaybackState.IDLE
    private var tickCount = 0

    override fun onMediaElement(playbackPosition: Long, timeRanges: List<TimeRange>) {
        if (previousPlaybackPosition == Long.MIN_VALUE) {
            previousPlaybackPosition = playbackPosition
            return
        }

        tickCount++
        if (tickCount % tick != 0) return

        val computedPlaybackState = when {
            // Example with errorMargin 1000 and previous 5000: 4000 or 6500 is SEEKING, 5800 is
            // PLAYING, and 5000 is PAUSING or BUFFERING depending on the loaded ranges.
            playbackPosition < previousPlaybackPosition || playbackPosition > (previousPlaybackPosition + errorMargin) -> PlaybackState.SEEKING
            playbackPosition == previousPlaybackPosition -> {
                if (timeRanges.any { (start, duration) -> playbackPosition in start..(start + duration) }) {
                    PlaybackState.PAUSING
                } else {
                    PlaybackState.BUFFERING
                }
            }

            else -> PlaybackState.PLAYING
        }

        // IDLE is never computed, so the first classification always reports a change.
        if (computedPlaybackState != previousPlaybackState) {
            playbackStateChange(computedPlaybackState)
        }
        previousPlaybackState = computedPlaybackState
        previousPlaybackPosition = playbackPosition
    }
}
