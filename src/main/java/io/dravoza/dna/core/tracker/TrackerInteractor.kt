/*
 * Exposes three JavaScript-callable tracker operations (/init, /sources and /bye) that POST the
 * given JSON body to the tracker path of the backend URL and report the outcome to TrackerHandler.
 * Each operation first cancels its own previous Job, then launches a new coroutine in GlobalScope
 * with the injected context. Inside it, the operation records the attempt and hands a request
 * factory and a response callback to executeZonedHttpRequest. closeConnection also cancels a
 * pending askPeer, and close cancels all three jobs.
 */
package io.dravoza.dna.core.tracker

import android.webkit.JavascriptInterface

import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.config.PeerIdNToken
import io.dravoza.dna.core.http.circuitbreaker.UnexpectedResponseCodeException
import io.dravoza.dna.core.http.circuitbreaker.executeZonedHttpRequest
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.addPathSegment
import io.dravoza.dna.core.utils.loadBodyString

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

@DnaBean
internal class TrackerInteractor constructor(private val callFactory: Call.Factory,
                                             private val trackerHandler: TrackerHandler,
                                             private val delaySequence: Sequence<Long>,
                                             private val context: CoroutineContext,
                                             private val trackerPath: String,
                                             peerInfos: PeerIdNToken
) : PanamaInteractor, AutoCloseable {
    override fun name(): String = "TrackerInteractor"

    /**
     * Latest /init job; createConnection cancels it before replacing it, and close cancels it too.
     */
    private var trackerConnectionRequest: Job? = null
    /**
     * Latest /sources job; askPeer, closeConnection and close all cancel it.
     */
    private var askPeerRequest: Job? = null
    private var closeRequest: Job? = null

    private val JSON = MediaType.parse("application/json")

    /**
     * Built once at construction, so every tracker request carries the same single auth header
     * taken from the peer token.
     */
    private val headers = mapOf(peerInfos.authHTTPHeaderFromPeerToken())

    /**
     * Writes a debug log in the MISC scope; the message is only built when debug logging is enabled.
     */
    private inline fun d(message: () -> String) {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, message(), null, arrayOf(LogScope.MISC))
            Logger.sink.write(level, "[DNA]", log)
        }
    }

    /**
     * This method is in charge of communicating with the backEnd in order to initiate the tracker connection.
     * See {@link TrackerHandler.connectionCreated}
     */
    @JavascriptInterface
    fun createConnection(requestBody: String) {
        d { "[TRACKER] /init $requestBody" }
        // A repeated call cancels the previous /init coroutine instead of running two side by
        // side.
        trackerConnectionRequest?.cancel()
        trackerConnectionRequest = GlobalScope.launch(context) {
            // The attempt is counted with the body length before any HTTP call is made, even if
            // the request later fails.
            trackerHandler.requestAttempt(requestBody.length)
            executeZonedHttpRequest(callFactory, delaySequence,
                requestFactory = { buildTrackerRequest("/init", headers, requestBody) },
                onSuccess = { response ->
                    d { "[TRACKER] /init $response" }
                    if (response.code() != 200) {
                        // Any non-200 answer, including other 2xx codes, is reported as a failure
                        // and then thrown, so connectionCreated is not called.
                        trackerHandler.requestFailure()
                        throw UnexpectedResponseCodeException(message = "$response -> requestBody: $requestBody")
                    }
                    val strResponse = response.loadBodyString()

                    d { "[TRACKER] /init $strResponse" }
                    trackerHandler.connectionCreated(strResponse)
                }
            )
        }
    }

    /**
     * This method is in charge of communicating with the backEnd in order to fetch the ref to the first potential peer (on success).
     * See {@link TrackerHandler.askPeerSuccess}
     */
    @JavascriptInterface
    fun askPeer(requestBody: String) {
        d { "[TRACKER] /sources $requestBody" }

        askPeerRequest?.cancel()
        askPeerRequest = GlobalScope.launch(context) {
            trackerHandler.requestAttempt(requestBody.length)
            executeZonedHttpRequest(callFactory, delaySequence,
                requestFactory = { buildTrackerRequest("/sources", headers, requestBody) },
                onSuccess = { response ->
                    d { "[TRACKER] /sources $response" }
                    when (response.code()) {
                        // Only a 200 answer has its body read and passed on as the peer reference.
                        200 -> {
                            val strResponse = response.loadBodyString()

                            d { "[TRACKER] /sources $strResponse" }
                            trackerHandler.askPeerSuccess(strResponse)
                        }
                        // A 401 is a handled outcome: askPeerFailure is called, requestFailure is
                        // not, and nothing is thrown.
                        401 -> trackerHandler.askPeerFailure()
                        else -> {
                            // Every other code counts as a request failure and is thrown to
                            // executeZonedHttpRequest.
                            trackerHandler.requestFailure()
                            throw UnexpectedResponseCodeException(message = "$response -> requestBody: $requestBody")
                        }
                    }
                }
            )
        }
    }

    /**
     * This is in charge of communicating with the backEnd in order to close the tracker connection.
     */
    @JavascriptInterface
    fun closeConnection(requestBody: String) {
        d { "[TRACKER] /bye $requestBody" }
        // Closing stops a pending peer lookup, but a running /init job is left alone.
        askPeerRequest?.cancel()
        closeRequest?.cancel()
        closeRequest = GlobalScope.launch(context) {
            trackerHandler.requestAttempt(requestBody.length)
            // Unlike /init and /sources, /bye is given an empty delay sequence rather than
            // delaySequence.
            executeZonedHttpRequest(callFactory, emptySequence(),
                requestFactory = { buildTrackerRequest("/bye", headers, requestBody) },
                onSuccess = { response ->
                    if (response.code() == 400)
                        throw UnexpectedResponseCodeException(message = "$response -> requestBody: $requestBody")
                }
            )
        }
    }

    /**
     * Only cancels the jobs; it sends no /bye to the backend.
     */
    override fun close() {
        trackerConnectionRequest?.cancel()
        askPeerRequest?.cancel()
        closeRequest?.cancel()
    }

    internal suspend fun buildTrackerRequest(
        endpoint: String,
        requestHeaders: Map<String, String>,
        requestBody: String
    ): Request {
        // The calling coroutine's context must contain a DnaCoroutineContext element; if it does
        // not, the !! throws a NullPointerException before any request is built.
        val context = coroutineContext[DnaCoroutineContext.Key]!!

        // The backend URL comes from the coroutine context at call time, so it is read fresh for
        // each request, while trackerPath is fixed at construction.
        val url = context.backendUrl.addPathSegment(trackerPath, endpoint)
        val builder = Request.Builder()
            .post(RequestBody.create(JSON, requestBody))

        // addHeader appends rather than replaces, so a header already set on the builder would be
        // sent twice.
        for ((header, value) in requestHeaders) {
            builder.addHeader(header, value)
        }

        return builder.url(url).build()
    }

}
