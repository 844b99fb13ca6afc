/*
 * Keeps the availability zone in the coroutine context's DnaCoroutineContext up to date by asking
 * the router for it on every tick. start launches the polling job and close cancels it. Each round
 * posts a JSON request built from the key and content id, then parses a 200 response body into a
 * zone. A result with no value leaves the stored zone unchanged.
 */
package io.dravoza.dna.core.backend

import io.dravoza.dna.core.analytics.Ticker
import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.loader.JSON
import io.dravoza.dna.core.context.loader.parseAvailabilityZone
import io.dravoza.dna.core.http.circuitbreaker.InvalidResponseBodyException
import io.dravoza.dna.core.http.circuitbreaker.UnexpectedResponseCodeException
import io.dravoza.dna.core.http.circuitbreaker.executeHttpRequest
import io.dravoza.dna.core.utils.addPathSegment
import io.dravoza.dna.core.utils.loadBodyString

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

@DnaBean
internal class AvailabilityZoneRefresher(
    private val callFactory: Call.Factory,
    private val ticker: Ticker,
    private val delaySequence: Sequence<Long>,
    private val dravozaKey: String,
    private val contentId: String,
    private val context: CoroutineContext
) : AutoCloseable, AutoStartable {

    /**
     * Null until start runs, so calling close before start does nothing.
     */
    private var refresherJob: Job? = null

    override fun start() {
        refresherJob = refreshJob()
    }

    override fun close() {
        this.refresherJob?.cancel()
    }

    // Refreshes after the first tick, then after every further tick while the job is active
    internal fun refreshJob() = GlobalScope.launch(context) {
        ticker.tick()
        refreshAvailabilityZone()

        // Checking isActive lets close stop the loop between refreshes. The loop also ends once
        // the ticker reports no further ticks.
        while (isActive && ticker.hasNext()) {
            ticker.tick()
            refreshAvailabilityZone()
        }
    }

    internal suspend fun refreshAvailabilityZone() {
        val request = buildAvailabilityZoneRequest(dravozaKey, contentId)
        // The lambda maps a response to the parsed zone and throws for a non-200 code or a body
        // that cannot be parsed.
        val result = callFactory.executeHttpRequest(delaySequence, request) { response ->
            if (response.code() != 200) {
                throw UnexpectedResponseCodeException(message = response.toString())
            }

            val body = response.loadBodyString()

            try {
                JSONObject(body).parseAvailabilityZone()
            } catch (e: Exception) {
                // Wraps any parse failure, including malformed JSON, with the response and raw
                // body.
                throw InvalidResponseBodyException(
                    message = "$response, body=$body",
                    cause = e
                )
            }
        }

        // Nothing is updated when the result holds no value or the context has no
        // DnaCoroutineContext.
        result.getOrNull()?.let { newAvailabilityZone ->
            coroutineContext[DnaCoroutineContext.Key]?.updateAvailabilityZone(newAvailabilityZone)
        }
    }

}

internal suspend fun buildAvailabilityZoneRequest(dravozaKey: String, contentId: String): Request {
    val requestBody: String = JSONObject()
        .put("dravozaKey", dravozaKey)
        .put("content", contentId)
        .toString()

    // The calling coroutine's context must hold a DnaCoroutineContext, or the !! throws
    // NullPointerException.
    val url = coroutineContext[DnaCoroutineContext.Key]!!.routerUrl.addPathSegment("router/az")

    return Request.Builder()
        .post(RequestBody.create(JSON, requestBody))
        .url(url)
        .build()
}
