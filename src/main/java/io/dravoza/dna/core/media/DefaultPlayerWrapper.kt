/*
 * Implements PlayerWrapper by forwarding each suspend call directly to the PlayerInteractor,
 * without caching or conversion.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.PlayerInteractor
import io.dravoza.dna.core.TimeRange

class DefaultPlayerWrapper(private val playerInteractor: PlayerInteractor) : PlayerWrapper {

    override suspend fun getPlaybackPosition(): Long {
        return playerInteractor.playbackTime()
    }

    override suspend fun getTimeRanges(): List<TimeRange> {
        return playerInteractor.loadedTimeRanges()
    }

    override suspend fun getBufferTarget(): Double {
        return playerInteractor.bufferTarget()
    }

    override suspend fun setBufferTarget(bufferTarget: Double) {
        playerInteractor.setBufferTarget(bufferTarget)
    }

    /**
     * Position and ranges come from two separate interactor calls, so they are read one after the
     * other rather than as a single snapshot.
     */
    override suspend fun getPlaybackInformation(): PlaybackInformation {
        return PlaybackInformation(playerInteractor.playbackTime(), playerInteractor.loadedTimeRanges())
    }


}
