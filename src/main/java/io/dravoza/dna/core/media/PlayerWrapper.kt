/*
 * Suspending read access to the player's position, buffered ranges, buffer target and playback
 * information, plus a setter for the buffer target.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.TimeRange

/**
 * The player as the media watchers read it.
 */
interface PlayerWrapper {
    suspend fun getPlaybackPosition(): Long

    suspend fun getTimeRanges(): List<TimeRange>

    suspend fun getBufferTarget(): Double

    suspend fun setBufferTarget(bufferTarget: Double)

    suspend fun getPlaybackInformation(): PlaybackInformation
}
