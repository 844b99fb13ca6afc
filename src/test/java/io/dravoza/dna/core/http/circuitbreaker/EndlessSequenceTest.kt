/*
 * Checks that with equal lower and upper factors, retry delays double from 1000 ms until they hit
 * the 5000 ms cap.
 */
package io.dravoza.dna.core.http.circuitbreaker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Retry delays grow by a factor drawn from the configured range, up to the cap. */
class EndlessSequenceTest {

    @Test
    fun equalFactorBoundsGrowEveryDelayByThatFactor() {
        // The fourth value would be 8000 but is capped at 5000.
        assertEquals(listOf(1000L, 2000L, 4000L, 5000L), endlessSequence(1000L, 5000L, 2.0, 2.0).take(4).toList())
    }
}
