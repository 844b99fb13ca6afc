/*
 * Builds a stats payload for the end of a session from an empty JSON object filled by every
 * reporter's appendStatsAnalytics. It extends Analytics directly, not the periodic class, and
 * passes an empty retry delay sequence.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.handleException

import kotlin.coroutines.CoroutineContext

import okhttp3.Call

import org.json.JSONObject

internal class EndSessionAnalytics(
        private val analyticsReporters: List<AnalyticsReporter>,
        context: CoroutineContext,
        callFactory: Call.Factory,
        rootPath: String,
        authHeader: Pair<String, String>
) : Analytics(
        context,
        callFactory,
        emptySequence(),
        "$rootPath/stats",
        authHeader
) {

    override suspend fun buildRequestBody(): JSONObject =
            JSONObject().apply {
                analyticsReporters.forEach {
                    try {
                        it.appendStatsAnalytics(this)
                    } catch (e: Exception) {
                        handleException(e)
                    }
                }
            }

    /**
     * Overridden to do nothing, so the scope stays open after this report.
     */
    override fun close() {
        // Don't close scope now
    }
}
