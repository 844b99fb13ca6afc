/*
 * Lets the library query a player's buffered ranges and playback time; looper and buffer target
 * default to no-ops.
 */
package io.dravoza.dna.core

import android.os.Looper

public interface PlayerInteractor {

    public fun looper(): Looper? {
        return null
    }

    public fun bufferTarget(): Double = 0.0
    public fun setBufferTarget(bufferTarget: Double) {}

    /* @exclude */ fun loadedTimeRanges(): List<TimeRange>
    /* @exclude */ fun playbackTime(): Long
}
