/*
 * Tracks how long the session has run and, separately for each analytics type, how long it has
 * been since that type's timer was last reset. Each type has its own Timer on the shared clock, so
 * resetting one leaves the others running.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.analytics.AnalyticsType.CONTROL
import io.dravoza.dna.core.analytics.AnalyticsType.STATS
import io.dravoza.dna.core.analytics.AnalyticsType.TRAFFIC
import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock

internal class TimespanKeeper(private val clock: Clock = SystemClock) {

    private val startTime = clock.currentTimeMillis()
    private val trafficTimer = Timer(clock)
    private val statsTimer = Timer(clock)
    private val controlTimer = Timer(clock)


    fun sessionDuration(): Long {
        return clock.currentTimeMillis() - startTime
    }

    fun timespan(type: AnalyticsType) : Long {
        return when(type) {
            TRAFFIC -> trafficTimer.elapsedMillis()
            STATS -> statsTimer.elapsedMillis()
            CONTROL -> controlTimer.elapsedMillis()
        }
    }

    fun reset(type: AnalyticsType) {
        when(type) {
            TRAFFIC -> trafficTimer.reset()
            STATS -> statsTimer.reset()
            CONTROL -> controlTimer.reset()
        }
    }

    /**
     * Restarts only the per-type timers, while sessionDuration keeps counting from construction.
     */
    fun resetAll() {
        reset(CONTROL)
        reset(STATS)
        reset(TRAFFIC)
    }
}
