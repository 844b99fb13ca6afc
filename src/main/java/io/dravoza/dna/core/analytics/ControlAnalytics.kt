/*
 * Builds the control statistics request by starting from the handler's control analytics object
 * and letting every reporter add to it. Sending goes through PeriodicAnalytics, so
 * "$rootPath/stats/control" is only posted on every periodCount-th send call.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.handleException

import kotlin.coroutines.CoroutineContext

import okhttp3.Call

import org.json.JSONObject

internal class ControlAnalytics(
        private val analyticsHandler: AnalyticsHandler,
        private val analyticsReporters: List<AnalyticsReporter>,
        context: CoroutineContext,
        callFactory: Call.Factory,
        retryDelaySequence: Sequence<Long>,
        periodCount: Int,
        rootPath: String,
        authHeader: Pair<String, String>
) : PeriodicAnalytics(
        periodCount,
        context,
        callFactory,
        retryDelaySequence,
        "$rootPath/stats/control",
        authHeader
) {

    override suspend fun buildRequestBody(): JSONObject =
            analyticsHandler.getControlAnalytics().apply {
                analyticsReporters.forEach {
                    // A failure in one reporter is handled here and does not stop the remaining
                    // reporters from appending.
                    try {
                        it.appendControlAnalytics(this)
                    } catch (e: Exception) {
                        handleException(e)
                    }
                }
            }
}
