/*
 * Feeds track bitrates into a staircase window and reports their average under the same "bitrate"
 * key in both stats and traffic payloads. Each payload uses the timespan the keeper returns for
 * its own analytics type, and values reach the window only through update.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.analytics.AnalyticsType
import io.dravoza.dna.core.analytics.TimespanKeeper
import io.dravoza.dna.core.utils.StaircaseSlidingWindow
import org.json.JSONObject

internal class BitrateReporter(private val bitrateStaircase: StaircaseSlidingWindow, private val timespanKeeper: TimespanKeeper) : AnalyticsReporter {

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        val timespan = timespanKeeper.timespan(AnalyticsType.STATS)
        // The computed average is written as an Int.
        statsPayload.put("bitrate", bitrateStaircase.computeAverage(timespan).toInt())
    }

    override fun appendTrafficAnalytics(trafficPayload: JSONObject) {
        val timespan = timespanKeeper.timespan(AnalyticsType.TRAFFIC)
        trafficPayload.put("bitrate", bitrateStaircase.computeAverage(timespan).toInt())
    }

    fun update(bitrate: Double) {
        bitrateStaircase.update(bitrate)
    }
}
