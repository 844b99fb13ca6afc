/*
 * Drives StaircaseSlidingWindow with a Clock that returns now, so the test sets the time and can
 * check exactly how long each bitrate held within a 10-second window.
 */
package io.dravoza.dna.core.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bitrate averaged over the analytics window, as the bitrate reporter asks for it. */
class StaircaseSlidingWindowTest {

    private var now = 0L
    private val window = StaircaseSlidingWindow(10_000L, object : Clock {
        override fun currentTimeMillis() = now
    })

    @Test
    fun aBitrateSetBeforeTheWindowCountsForTheTimeItHoldsInsideIt() {
        window.update(2000.0)
        now = 12_000L
        // At 12 s the window spans 2 to 12 s, and the bitrate was 2000 for all of it.
        assertEquals(2000.0, window.computeAverage(10_000L), 0.0)

        now = 15_000L
        window.update(4000.0)
        now = 20_000L
        // 2000 held for the first 5 s of the last 10 s, 4000 for the other 5 s.
        assertEquals(3000.0, window.computeAverage(10_000L), 0.0)
    }
}
