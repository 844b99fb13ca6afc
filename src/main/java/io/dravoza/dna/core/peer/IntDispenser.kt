/*
 * Thread-safe counter that yields one integer per call, starting from a given value.
 */
package io.dravoza.dna.core.peer

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out consecutive numbers from start, one per call, safe across threads.
 */
internal class IntDispenser(start: Int) {
    private val counter = AtomicInteger(start)

    /**
     * getAndIncrement returns the current value before adding one, so the first call yields start.
     * Past Int.MAX_VALUE the counter wraps around to Int.MIN_VALUE.
     */
    fun next(): Int = counter.getAndIncrement()
}
