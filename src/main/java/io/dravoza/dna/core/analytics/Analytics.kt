/*
 * Builds an authenticated JSON POST for analytics and sends it in the background. Subclasses
 * supply the body; buildAnalyticsRequest adds the data URL from the caller's DnaCoroutineContext
 * plus targetPath, and send launches the call under a shared SupervisorJob that close cancels.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.http.circuitbreaker.UnexpectedResponseCodeException
import io.dravoza.dna.core.http.circuitbreaker.executeHttpRequest
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.utils.addPathSegment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.sequences.Sequence
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

internal abstract class Analytics(private val context: CoroutineContext,
                                  internal val callFactory: Call.Factory,
                                  internal val retryDelaySequence: Sequence<Long>,
                                  private val targetPath: String,
                                  private val authHeader: Pair<String, String>) : AutoCloseable {

    /**
     * Parent of every coroutine launched by send; as a SupervisorJob, one failed send does not
     * cancel the others.
     */
    private val supervisor = SupervisorJob()

    companion object {
        @JvmStatic
        val JSON = MediaType.parse("application/json")
    }

    /**
     * After this, sends launched under the cancelled supervisor do not start.
     */
    override fun close() = supervisor.cancel()

    internal suspend fun buildAnalyticsRequest(): Request {
        val body = buildRequestBody().toString()
        // Needs a DnaCoroutineContext in the calling coroutine; without one, !! throws, which send
        // catches so nothing is sent.
        val safeContext = coroutineContext[DnaCoroutineContext]!!

        val target = safeContext.dataUrl.addPathSegment(targetPath)
        Logger.debug({ "Analytics payload -> targetUrl:$targetPath requestBody:$body" }, LogScope.ANALYTICS)

        return Request.Builder()
            .post(RequestBody.create(JSON, body))
            .addHeader(authHeader.first, authHeader.second)
            .url(target)
            .build()
            .also {
                Logger.debug({ "Analytics request -> $it" }, LogScope.ANALYTICS)
                QALogging.Analytics.logAnalytics(this@Analytics, it)
            }
    }

    protected abstract suspend fun buildRequestBody(): JSONObject

    open suspend fun send() {
        // A failure while building the request is held in the Result and only a success launches,
        // so send returns without error either way and never waits for the HTTP call.
        kotlin.runCatching { buildAnalyticsRequest() }
                .onSuccess { request ->
                    GlobalScope.launch(context + supervisor) {
                        callFactory.executeHttpRequest(retryDelaySequence, request) { response: Response ->
                            Logger.debug({ "Analytics response $response" }, LogScope.ANALYTICS)
                            // Only 500, 503, 504 and 408 throw UnexpectedResponseCodeException
                            // back to executeHttpRequest; any other code, such as 404 or 502,
                            // counts as success.
                            when (response.code()) {
                                in arrayOf(500, 503, 504, 408) -> {
                                    throw UnexpectedResponseCodeException("Analytics Request failed with response code ${response.code()}")
                                }
                                else -> {
                                    //Success
                                }
                            }
                        }
                    }
                }
    }
}
