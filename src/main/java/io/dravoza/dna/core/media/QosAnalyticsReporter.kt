/*
 * Copies QoS figures from qosModule into analytics payloads. Stats payloads always get the
 * qosTester flag. When details exist, error counts go at the top level and timings and per-minute
 * rates go into a nested "qos" object. Traffic payloads get played and buffered times from the
 * summary.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.getOrInsertJSONObject

import org.json.JSONObject

@DnaBean
internal class QosAnalyticsReporter(
    private val qosModule: QosModule,
    private val isQosTester: Boolean
) : AnalyticsReporter {

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.put("qosTester", isQosTester)

        // With no details yet, only the qosTester flag is written.
        val details = qosModule.details ?: return

        statsPayload.put("aggPlaybackErrorCount", details.totalPlaybackErrorCount)
        statsPayload.put("playbackErrorCount", details.playbackErrorCount)

        // The timings go into the "qos" object that the utility returns for this payload, rather
        // than at the top level.
        val qos = statsPayload.getOrInsertJSONObject("qos")
        // Most of these values are converted with toFloat before they are put.
        qos.put("startupTime", details.startupTime.toFloat())
        qos.put("timeSpentPlaying", details.timePlaying.toFloat())
        qos.put("timeSpentRebuffering", details.timeBuffering.toFloat())
        qos.put("timeSpentPaused", details.timePausing.toFloat())
        qos.put("timeSpentSeeking", details.timeSeeking.toFloat())
        qos.put("timeSpentEnded", details.timeEnding.toFloat())
        qos.put("trackSwitchCPM", details.trackSwitchCountPerMinute.toFloat())
        qos.put("rebufferingCPM", details.bufferingCountPerMinute.toFloat())
        qos.put("droppedFrameCPM", details.dropFrameCountPerMinute.toFloat())
        qos.put("rebufferingWithBufferCPM", details.dropFrameEventCountPerMinute.toFloat())
        qos.put("timeSpentRebufferingWithBuffer", details.timeDropFraming)
    }

    override fun appendTrafficAnalytics(trafficPayload: JSONObject) {
        val summary = qosModule.summary
        // The summary is read without a null check, unlike details above.
        trafficPayload.put("played", summary.timePlaying)
        trafficPayload.put("buffered", summary.timeBuffering)
    }
}
