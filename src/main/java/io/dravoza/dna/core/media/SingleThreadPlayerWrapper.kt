/*
 * Runs every player query on one coroutine context so the interactor is only touched from that
 * context. The context is a Handler-backed dispatcher on the given looper, or the given context
 * when there is no looper. Each method suspends the caller, switches to that context, calls the
 * interactor and returns the result to the caller's context.
 */
package io.dravoza.dna.core.media

import android.os.Handler
import android.os.Looper

import io.dravoza.dna.core.PlayerInteractor
import io.dravoza.dna.core.TimeRange

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class SingleThreadPlayerWrapper(
    private val playerInteractor: PlayerInteractor,
    looper: Looper? = null,
    playerContext: CoroutineContext? = null
) : PlayerWrapper {

    // A looper takes precedence over the given context; one of them must be provided.
    private val playerContext: CoroutineContext = looper?.let { Handler(looper).asCoroutineDispatcher("playerContext") } ?: playerContext!!

    override suspend fun getPlaybackPosition(): Long {
        return withContext(playerContext) {
            playerInteractor.playbackTime()
        }
    }

    override suspend fun getTimeRanges(): List<TimeRange> {
        return withContext(playerContext) {
            playerInteractor.loadedTimeRanges()
        }
    }

    override suspend fun getBufferTarget(): Double {
        return withContext(playerContext) {
            playerInteractor.bufferTarget()
        }
    }

    override suspend fun setBufferTarget(bufferTarget: Double) {
        return withContext(playerContext) {
            playerInteractor.setBufferTarget(bufferTarget)
        }
    }

    /**
     * Reads playback time and loaded ranges inside a single context switch, rather than two
     * separate suspending calls.
     */
    override suspend fun getPlaybackInformation(): PlaybackInformation {
        return withContext(playerContext) {
            PlaybackInformation(
                playerInteractor.playbackTime(),
                playerInteractor.loadedTimeRanges()
            )
        }
    }
}
