/*
 * Samples buffer health on every tick-th media element callback and keeps a running sum, a count
 * and the latest value. Each stats report reads these through getDetails, which resets them, so a
 * report covers only the samples taken since the previous one. The values are divided by 1000 and
 * written under "qos".
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.TimeRange
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.utils.insert
import org.json.JSONObject

internal class BufferHealthElementWatcher(private val tick: Int) : MediaElementWatcher, AnalyticsReporter {

    @Volatile
    private var bufferHealthSum: Long = 0
    @Volatile
    private var bufferHealthCount: Long = 0
    @Volatile
    private var sampledBufferHealth: Long = 0
    private var tickCount = 0

    override fun onMediaElement(playbackTime: Long, timeRanges: List<TimeRange>) {
        // A tick of zero makes this modulo throw ArithmeticException.
        tickCount++
        if (tickCount % tick != 0) return

        // Buffer health is the loaded media ahead of the playback position, summed over all loaded
        // ranges, and 0 when there are none.
        val bufferHealth = timeRanges.map { maxOf(0L, it.start + it.duration - maxOf(it.start, playbackTime)) }.sum()
        // Example: a range starting at 10000 with duration 5000 and position 12000 contributes
        // 3000, and a range ending before the position contributes 0.
        updateBufferHealth(bufferHealth)
    }

    /**
     * Example: a sum of 9000 over 3 samples gives an average of 3.0. With no samples the average
     * is 0 rather than a division by zero.
     */
    @Synchronized
    fun getDetails() = BufferDetails(
        averageBufferHealth = if (bufferHealthCount > 0) bufferHealthSum.toFloat() / bufferHealthCount / 1000 else 0f,
        sampledBufferHealth = sampledBufferHealth / 1000f).also {
        // The reset happens under the same lock as the read, so no sample is counted in two
        // reports.
        bufferHealthSum = 0
        bufferHealthCount = 0
        sampledBufferHealth = 0
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        val (averageBufferHealth, sampledBufferHealth) = getDetails()

        statsPayload.insert("qos") {
            put("averageBufferHealth", averageBufferHealth)
            put("sampledBufferHealth", sampledBufferHealth)
        }
    }

    @Synchronized
    private fun updateBufferHealth(currentSample: Long) {
        // Synchronized with getDetails so a read never sees the count incremented without the sum.
        bufferHealthCount++
        sampledBufferHealth = currentSample
        bufferHealthSum += currentSample
    }
}
