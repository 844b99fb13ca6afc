/*
 * Assembles the support analytics request body for the rootPath + "/support" endpoint of the
 * Analytics base. Every reporter writes into one empty JSONObject, in list order.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.utils.handleException
import kotlin.coroutines.CoroutineContext
import okhttp3.Call
import org.json.JSONObject

internal class SupportAnalytics(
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
    "$rootPath/support",
    authHeader
) {

    override suspend fun buildRequestBody(): JSONObject {
        return JSONObject().apply {
            analyticsReporters.forEach {
                // A failing reporter is only passed to handleException, so the remaining reporters
                // still add their fields.
                try {
                    it.appendSupportAnalytics(this)
                } catch (e: Exception) {
                    e.handleException()
                }
            }
        }
    }
}
