/*
 * Serves binary-data GET requests from JavaScript: each call launches a coroutine under a shared
 * supervisor, runs the OkHttp call asynchronously and bridges its callback into that coroutine.
 * Responses with status 200 or 206 and a known length are read into pooled chunks, added to the
 * binary data store and announced through HttpRequestHandler by id and size. Every other outcome
 * except cancellation is reported with a status code instead. Running jobs are tracked by request
 * id, so abort can cancel one of them, while close cancels them all through the supervisor.
 */
package io.dravoza.dna.core.http

import android.webkit.JavascriptInterface

import io.dravoza.dna.core.binary.store.BinaryData
import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.binary.store.ChunkPool
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.http.circuitbreaker.ExecutionResult
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.server.codeDescription
import io.dravoza.dna.core.utils.CallMetaData

import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

// Writes a debug log in the HTTP scope; the message is only built when debug logging is enabled
private inline fun logHttpDebug(throwable: Throwable? = null, message: () -> String) {
    if (Logger.shouldLog(LogLevel.DEBUG)) {
        val log = Logger.logBuilder.makeFullLog(LogLevel.DEBUG, message(), throwable, arrayOf(LogScope.HTTP))
        Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
    }
}

@DnaBean
internal class HttpRequestInteractor(
    private val callFactory: Call.Factory,
    private val httpRequestHandler: HttpRequestHandler,
    private val binaryDataStore: BinaryDataStore,
    private val requestFactory: RequestFactory,
    private val context: CoroutineContext,
    private val chunkPool: ChunkPool,
    private val bandwidthMeterHandler: BandwidthMeterHandler?,
) : PanamaInteractor, AutoCloseable {

    /**
     * Parent of every request coroutine. As a SupervisorJob, one failing request does not cancel
     * the others, and cancelling it in close cancels them all.
     */
    private val supervisor: CompletableJob = SupervisorJob()
    /**
     * Maps a request id to its running job so abort can find it. Entries are removed when the job
     * finishes or is aborted.
     */
    private val store = ConcurrentHashMap<String, Job>()

    @JavascriptInterface
    fun getBinaryData(requestId: String, url: String, encodedHeaders: String) {
        // Runs under context plus supervisor. Once close has cancelled the supervisor, any later
        // call launches an already cancelled coroutine.
        GlobalScope.launch(context + supervisor) {
            val request = requestFactory.buildGetRequest(url, encodedHeaders)
            try {
                try {
                    val call = callFactory.newCall(request)

                    logHttpDebug { "Request -> ${call.request()}" }

                    // Bridges OkHttp's callback API into the coroutine. Both callbacks resume with
                    // an ExecutionResult rather than an exception, and cancelling the coroutine
                    // through abort or close also cancels the OkHttp call.
                    val binaryData = suspendCancellableCoroutine<ExecutionResult<BinaryData>> { continuation ->
                        continuation.invokeOnCancellation { call.cancel() }
                        // Taken just before enqueue, so the duration includes queueing and ends
                        // when headers arrive, not after the body is read. For example, enqueue at
                        // 1000 ms and onResponse at 1250 ms give 250 ms even if reading the body
                        // takes longer.
                        val startTime = System.currentTimeMillis()
                        call.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                logHttpDebug(e) { "Exception while executing request -> ${call.request()}" }
                                continuation.resume(ExecutionResult.failure(e))
                            }

                            override fun onResponse(call: Call, response: Response) {
                                val responseReceivedTime = System.currentTimeMillis()
                                @Suppress("BlockingMethodInNonBlockingContext") // response use on another thread
                                try {
                                    val durationMs = responseReceivedTime - startTime
                                    logHttpDebug { "Successful response -> $response" }
                                    // use closes the response on every path, including when the
                                    // status check throws.
                                    val loadedData = response.use {
                                        val metaData = CallMetaData(durationMs = durationMs)
                                        // Only 200 and 206 are accepted. A 404, for example,
                                        // throws here with the body text, or with a description of
                                        // the code when there is no body, resumes as a failure and
                                        // is finally reported to JavaScript as code 404.
                                        if (response.code() != 200 && response.code() != 206) {
                                            throw UnexpectedCdnResponseCodeException(
                                                request = response.request(),
                                                code = response.code(),
                                                body = response.body()?.string() ?: response.code().codeDescription()
                                            )
                                        }
                                        val body = response.body()!!
                                        // Requires a known Content-Length that fits in an Int. A
                                        // chunked response reporting -1 fails with an IOException
                                        // and is reported as 502.
                                        val size = checkedContentLength(body)
                                        val buffers = loadResponseBody(body)
                                        // The meter receives the full byte size but only the
                                        // header-arrival duration measured above.
                                        bandwidthMeterHandler?.onTransferEnd(
                                            size.toLong(),
                                            metaData.durationMs,
                                            BandwidthMeterHandler.Target.PURE
                                        )
                                        BinaryData(
                                            chunks = buffers,
                                            size = size
                                        )
                                    }
                                    continuation.resume(ExecutionResult.success(loadedData))
                                } catch (e: Exception) {
                                    logHttpDebug(e) { "Exception while processing response -> $response" }
                                    continuation.resume(ExecutionResult.failure(e))
                                }
                            }
                        })

                    }.getOrThrow()

                    // Stored before JavaScript is notified, so the id it receives already refers
                    // to stored data.
                    binaryDataStore.add(
                        binaryData
                    )

                    httpRequestHandler.successfulResponse(requestId, binaryData.id, binaryData.size)

                } catch (e: CancellationException) {
                    // request aborted, nothing to report
                } catch (e: UnexpectedCdnResponseCodeException) {
                    // CancellationException is caught above this branch, so an abort or close
                    // sends nothing to JavaScript instead of falling into the generic 502 branch.
                    // Rejected statuses go to the context's exception handler, if one is present,
                    // unchanged, and the CDN's own code and body are sent back to JavaScript.
                    coroutineContext[CoroutineExceptionHandler]?.handleException(
                        coroutineContext,
                        e
                    )
                    httpRequestHandler.unsuccessfulResponse(requestId, e.code, e.body)
                } catch (e: SocketTimeoutException) {
                    // SocketTimeoutException is an IOException, so it must be caught before the
                    // generic branch. A timeout is reported as 504, while the handler receives a
                    // CdnRequestException that names the request.
                    coroutineContext[CoroutineExceptionHandler]?.handleException(
                        coroutineContext, CdnRequestException(
                            "CDN request exception",
                            "Request:$request",
                            e
                        )
                    )
                    httpRequestHandler.unsuccessfulResponse(
                        requestId,
                        504,
                        "${e.javaClass.name}: ${e.message}"
                    )
                } catch (e: Exception) {
                    coroutineContext[CoroutineExceptionHandler]?.handleException(
                        coroutineContext, CdnRequestException(
                            "CDN request exception",
                            "Request:$request",
                            e
                        )
                    )
                    // Any other failure, including I/O errors and an unknown content length, is
                    // reported as 502 with the exception class name and message.
                    httpRequestHandler.unsuccessfulResponse(
                        requestId,
                        502,
                        "${e.javaClass.name}: ${e.message}"
                    )
                }
            } finally {
                // Runs for every outcome, including cancellation, so a finished request leaves no
                // entry behind.
                store.remove(requestId)
            }
        }.also {
            store[requestId] = it
        }
    }

    @JavascriptInterface
    fun abort(requestId: String) {
        // Removing the entry before cancelling leaves the job's own cleanup nothing to find.
        // Unknown or finished ids are ignored.
        store.remove(requestId)?.cancel()
    }

    override fun close() {
        // Cancelling the supervisor cancels every running request job, and each of them ends in
        // the silent cancellation path.
        supervisor.cancel()
        store.clear()
    }

    private fun loadResponseBody(responseBody: ResponseBody): Array<ByteBuffer?> {

        // allocate is given the checked byte length, and the size of the slot array it returns
        // sets how many chunks are borrowed below.
        val chunks = chunkPool.allocate(checkedContentLength(responseBody))

        return try {
            responseBody.source().let { source ->
                for (chunksIndex in 0 until chunks.size) {
                    val chunk = chunkPool.borrow()
                    // A single read may return fewer bytes than the chunk can hold, so reading
                    // repeats until the chunk is full or the source returns -1 at end of stream.
                    while (chunk.hasRemaining() && source.read(chunk) > 0) {
                        // filling chunk
                    }
                    (chunk as Buffer).flip()
                    chunks[chunksIndex] = chunk
                }
            }
            chunks
        } catch (e: Exception) {
            // On a read failure, the chunks gathered so far go back to the pool before the
            // exception propagates to the catch in onResponse.
            chunkPool.recycle(chunks)
            throw e
        }
    }

    private fun checkedContentLength(responseBody: ResponseBody): Int {
        val contentLength = responseBody.contentLength()
        // Rejects both an unknown length (-1) and any length above Int.MAX_VALUE, because sizes
        // are handled as Int.
        if (contentLength < 0 || contentLength > Int.MAX_VALUE) {
            throw IOException("Unsupported response content length: $contentLength")
        }
        return contentLength.toInt()
    }

    override fun name(): String = "HttpRequestInteractor"

}
