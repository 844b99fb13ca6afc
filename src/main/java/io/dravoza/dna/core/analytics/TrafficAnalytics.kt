/*
 * Builds the traffic analytics request body for the rootPath + "/traffic-v2" endpoint. It starts
 * from the JSONObject that analyticsHandler returns, and each reporter adds to it in list order.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.handleException
import kotlin.coroutines.CoroutineContext
import okhttp3.Call
import org.json.JSONObject

internal class TrafficAnalytics(
    private val analyticsHandler: AnalyticsHandler,
    private val analyticsReporters: List<AnalyticsReporter>,
    context: CoroutineContext,
    callFactory: Call.Factory,
    retryDelaySequence: Sequence<Long>,
    rootPath: String,
    authHeader: Pair<String, String>
) : Analytics(
    context,
    callFactory,
    retryDelaySequence,
    "${rootPath}/traffic-v2",
    authHeader
) {

    override suspend fun buildRequestBody(): JSONObject {
        return analyticsHandler.getTrafficAnalytics().apply {
            analyticsReporters.forEach {
                // An exception from one reporter goes to handleException, so later reporters still
                // run.
                try {
                    it.appendTrafficAnalytics(this)
                } catch (e: Exception) {
                    e.handleException()
                }
            }
        }
    }
}
