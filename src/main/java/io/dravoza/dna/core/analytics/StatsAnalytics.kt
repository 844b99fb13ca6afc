/*
 * Builds the body of the periodic stats request, which is sent to the stats path under rootPath.
 * It takes a base payload from the analytics handler and then lets every reporter add its own
 * fields to it.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.media.LatencyReporter
import io.dravoza.dna.core.stream.ManifestInfoProvider
import io.dravoza.dna.core.utils.handleException
import kotlin.coroutines.CoroutineContext
import kotlin.Pair
import kotlin.sequences.Sequence
import okhttp3.Call
import org.json.JSONObject

internal class StatsAnalytics(
    private val analyticsHandler: AnalyticsHandler,
    private val analyticsReporters: List<AnalyticsReporter>,
    private val manifestInfoProvider: ManifestInfoProvider,
    context: CoroutineContext, callFactory: Call.Factory, retryDelaySequence: Sequence<Long>,
    period: Int, rootPath: String, authHeader: Pair<String, String>
) : PeriodicAnalytics(
    period, context, callFactory,
    retryDelaySequence, "$rootPath/stats", authHeader
) {
    override suspend fun buildRequestBody(): JSONObject {
        // For live streams, the latency reporters refresh their latency first, so the latency
        // values appended below are current.
        if (manifestInfoProvider.isLive) {
            analyticsReporters.filterIsInstance<LatencyReporter>().forEach { it.updateLatency() }
        }
        val statsPayload = analyticsHandler.getStatsAnalytics()
        analyticsReporters.forEach {
            // Each reporter's exception is handled on its own, so a reporter that throws does not
            // stop the later reporters from adding their fields.
            try {
                it.appendStatsAnalytics(statsPayload)
            } catch (ex: Exception) {
                ex.handleException()
            }
        }
        return statsPayload
    }
}
