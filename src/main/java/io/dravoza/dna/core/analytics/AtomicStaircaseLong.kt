/*
 * Tracks a time-weighted average of a stepwise value: each add closes the current step by adding
 * value times elapsed milliseconds, and get divides that sum by the time since the previous get.
 * Both methods lock the same monitor.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock

internal class AtomicStaircaseLong(
    latestValue: Long,
    private val clock: Clock = SystemClock
) {
    @Volatile
    var metricSum: Long = 0

    @Volatile
    var latestValue: Long = latestValue

    @Volatile
    var lastTime: Long = clock.currentTimeMillis()

    @Volatile
    var lastGetTime: Long =  clock.currentTimeMillis()

    infix fun add(latestValue: Long) {
        synchronized(this) {
            val now = clock.currentTimeMillis()
            val delta = now - lastTime
            metricSum += this.latestValue * delta
            this.latestValue = latestValue
            lastTime = now
        }
    }

    @Synchronized
    fun get(): Long {
        // Closes the open step at the current value. For example, 10 held for 200 ms and then 30
        // held for 300 ms gives 11000, and 11000 / 500 = 22.
        add(latestValue)
        val now = clock.currentTimeMillis()
        val delta = now - lastGetTime
        // If no time has passed since the last get, the raw sum is returned, which avoids dividing
        // by zero.
        val ret = when (delta) {
            0L -> metricSum
            else -> metricSum / delta
        }
        lastGetTime = now
        metricSum = 0

        return ret
    }
}
