/*
 * Paces a loop by a sequence of delays, measuring each wait against a running deadline so time
 * spent between ticks shortens the next sleep.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock

internal class Ticker(
    delay: Sequence<Long>,
    private val clock: Clock = SystemClock,
    private val block: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }
) {

    private val intervals: Iterator<Long> = delay.iterator()
    private var deadline = clock.currentTimeMillis()

    suspend fun tick() {
        val now = clock.currentTimeMillis()
        val elapsed = (now - deadline).coerceAtLeast(0)
        // Throws NoSuchElementException once the sequence is used up, so callers check hasNext
        // first. Example: deadline 0, now 300, interval 1000 sleeps 700, while now 2500 realigns
        // and sleeps 500.
        val interval = intervals.next()
        val sleep = (interval - elapsed).coerceAtLeast(0)
        if (sleep == 0L && interval != 0L) {
            // Deadline already passed: realign on the next multiple of the interval
            val sleep = interval - (now - deadline) % interval
            deadline = now + sleep
            block(sleep)
        } else {
            block(sleep)
        }
        deadline += interval
    }

    fun hasNext(): Boolean = intervals.hasNext()
}
