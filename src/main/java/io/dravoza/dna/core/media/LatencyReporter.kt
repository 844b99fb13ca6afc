/*
 * Reports live latency as the gap between a live edge position read by a script call and the
 * player's position. updateLatency stores the sample, and appendStatsAnalytics writes the latest
 * one as "latency", or 0.0 before any sample.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.js.CallExecutor

import org.json.JSONObject

class LatencyReporter(
    private val playerWrapper: PlayerWrapper,
    private val callExecutor : CallExecutor
) : AnalyticsReporter {

    /**
     * Volatile because updateLatency writes this from a coroutine while the stats append may read
     * it on another thread.
     */
    @Volatile
    private var sampledLatency = 0.0

    suspend fun updateLatency() {
        val currentPlaybackPosition = playerWrapper.getPlaybackPosition()
        val call = "Panama.liveEdgePosition();"
        // A null script result counts as live edge 0.0.
        val liveEdgePosition = callExecutor.executeString(call)?.toDouble() ?: 0.0

        // toLong drops the live edge's fractional part before the player position is subtracted,
        // and the difference is then divided by 1000.
        sampledLatency = ((liveEdgePosition.toLong() - currentPlaybackPosition) / 1000).toDouble()
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.put("latency", sampledLatency)
    }
}
