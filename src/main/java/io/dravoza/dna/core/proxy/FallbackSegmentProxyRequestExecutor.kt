/*
 * Fetches one media segment from the upstream target and writes its bytes back to the proxy
 * client. execute builds a GET through ProxyRequestFactory.buildRegularRequest and enqueues it on
 * OkHttp. It then suspends until the callback resumes it, and cancelling the coroutine cancels the
 * call. Segments that come back non-empty are counted in CDN analytics and the bandwidth meter
 * before sendSegment writes them. accept gates the executor on the enabled flag and the stream
 * format's segment check, and setEnabled can flip that flag at runtime.
 */
package io.dravoza.dna.core.proxy

import io.dravoza.dna.core.analytics.CdnAnalyticsReporter
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.http.circuitbreaker.ExecutionResult
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.server.ProxyRequest
import io.dravoza.dna.core.proxy.server.keepAlive
import io.dravoza.dna.core.proxy.server.sendSegment
import io.dravoza.dna.core.utils.CallMetaData
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_PARTIAL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FallbackSegmentProxyRequestExecutor(
    private val callFactory: Call.Factory,
    private val proxyRequestFactory: ProxyRequestFactory,
    private val streamFormat: StreamFormat,
    private val cdnAnalyticsReporter: CdnAnalyticsReporter,
    private val bandwidthMeterHandler: BandwidthMeterHandler?,
    enabled: Boolean
) : ProxyRequestExecutor {

    /**
     * Kept in an AtomicBoolean so setEnabled and accept can run on different threads without extra
     * locking.
     */
    private val enabled = AtomicBoolean(enabled)

    override suspend fun execute(request: ProxyRequest, stream: OutputStream): Boolean {
        if (Logger.shouldLog(LogLevel.INFO)) {
            val log = Logger.logBuilder.makeFullLog(
                LogLevel.INFO,
                "[SEGMENT] Fallback segment endpoint for -> ${request.uri}",
                null,
                arrayOf(LogScope.BINARY, LogScope.HTTP)
            )
            Logger.sink.write(LogLevel.INFO, "[DNA]", log)
        }
        val callRequest = proxyRequestFactory.buildRegularRequest(request)
        // Written on the OkHttp callback thread and read only after the coroutine resumes. It is
        // only used when bytes came back, and that requires a response, which sets it first.
        var durationMs = -1L
        val call = callFactory.newCall(callRequest)
        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(
                LogLevel.DEBUG,
                "Request -> ${call.request()}",
                null,
                arrayOf(LogScope.HTTP)
            )
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }

        // A failed call, a status other than 200 or 206, or a missing body all end with a null
        // result here, so execute returns false without writing anything.
        val result = suspendCancellableCoroutine<ExecutionResult<ByteArray?>> { continuation ->

            continuation.invokeOnCancellation { call.cancel() }
            // Taken just before enqueue, so the measured time includes any time the call waits in
            // OkHttp's dispatcher queue.
            val callStartMs = System.currentTimeMillis()
            call.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    if (Logger.shouldLog(LogLevel.DEBUG)) {
                        val log = Logger.logBuilder.makeFullLog(
                            LogLevel.DEBUG,
                            "Exception while executing request -> ${call.request()}",
                            e,
                            arrayOf(LogScope.HTTP)
                        )
                        Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                    }
                    continuation.resume(ExecutionResult.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    // Measured on entry to onResponse, before the body is read, so it covers the
                    // time until headers arrive but not the body download.
                    val responseDurationMs = System.currentTimeMillis() - callStartMs
                    try {
                        if (Logger.shouldLog(LogLevel.DEBUG)) {
                            val log = Logger.logBuilder.makeFullLog(
                                LogLevel.DEBUG,
                                "Successful response -> $response",
                                null,
                                arrayOf(LogScope.HTTP)
                            )
                            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                        }

                        // use closes the response even when bytes() throws. Only 200 and 206
                        // return the body; a 404, for example, yields null and is still resumed as
                        // a success.
                        val bytes = response.use {
                            durationMs = CallMetaData(responseDurationMs).durationMs

                            when (response.code()) {
                                HTTP_OK, HTTP_PARTIAL -> response.body()?.bytes()
                                else -> null
                            }
                        }

                        continuation.resume(ExecutionResult.success(bytes))
                    } catch (e: Exception) {
                        // Catching here means the continuation is always resumed, so a body read
                        // error cannot leave execute suspended.
                        if (Logger.shouldLog(LogLevel.DEBUG)) {
                            val log = Logger.logBuilder.makeFullLog(
                                LogLevel.DEBUG,
                                "Exception while processing response -> $response",
                                e,
                                arrayOf(LogScope.HTTP)
                            )
                            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                        }
                        continuation.resume(ExecutionResult.failure(e))
                    }
                }
            })
        }.getOrNull()

        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(
                LogLevel.DEBUG,
                "[SEGMENT] Fallback segment endpoint segment return size -> ${result?.size}",
                null,
                arrayOf(LogScope.BINARY, LogScope.HTTP)
            )
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }
        // An empty array skips reporting, but it is still non-null and so still goes to
        // sendSegment below.
        if (result != null && result.isNotEmpty()) {
            cdnAnalyticsReporter.addCdnSegmentFallbackDownloaded(result.size.toLong())
            bandwidthMeterHandler?.onTransferEnd(result.size.toLong(), durationMs, BandwidthMeterHandler.Target.BOTH)
        }

        // keepAlive from the incoming request decides how sendSegment treats the connection. The
        // return value is whatever sendSegment reports.
        return result != null && stream.sendSegment(request.keepAlive(), result)
    }

    override fun accept(url: String): Boolean {
        // Both conditions must hold; a disabled executor rejects even valid segment URLs.
        return enabled.get() && streamFormat.isSegmentUrl(url)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
    }
}
