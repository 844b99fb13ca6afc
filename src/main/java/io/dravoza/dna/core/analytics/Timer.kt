package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock

/**
 * Measures the time elapsed since creation or the last reset
 */

class Timer(
    private val clock: Clock = SystemClock
) {

    /**
     * Volatile keeps the 64-bit lastTime visible across threads.
     */
    @Volatile
    private var lastTime: Long = clock.currentTimeMillis()

    @Synchronized
    fun elapsedMillis(): Long {
        return clock.currentTimeMillis() - lastTime
    }

    @Synchronized
    fun reset() {
        lastTime = clock.currentTimeMillis()
    }
}
