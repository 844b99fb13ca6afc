package io.dravoza.dna.core.http.circuitbreaker

import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import java.io.IOException
import javax.net.ssl.SSLException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Performs an HTTP request and retries it as many times as `sequence` returns a value
 * or until a success.
 * Equivalent to our [ExecutionResult] of that operation is returned
 *
 * If coroutine canceled: call.cancel() will be attempted.
 *
 *
 * Exception:
 * - Can raise an Exception if request is cancelled.
 */
internal suspend fun <T> Call.Factory.executeHttpRequest(
    sequence: Sequence<Long>,
    request: Request,
    block: (Response) -> T
): ExecutionResult<T> {
    // One iterator serves the whole call, so each retry consumes one delay. A sequence of three
    // delays allows at most four attempts.
    val nextDelay = sequence.iterator()
    var result : ExecutionResult<T>
    do {
        result = executeCancellably(request, block)
        // Success, and any failure that is neither an IOException nor a BackendRequestException,
        // return at once without retrying.
        if(result.isSuccess || result.shouldNotRetry) {
            return result
        } else if(result.shouldRetry && !nextDelay.hasNext()) {
            // The last retryable failure becomes the cause, so the underlying error is still
            // visible.
            return ExecutionResult.failure(
                RetryExhaustedException(origin = request.toString(), cause = result.exceptionOrNull())
            )
        }

        val exception = result.exceptionOrNull()
        exception?.let {
            // Retryable failures are reported to the context's exception handler, if one is
            // present, instead of being thrown, so the loop can go on.
            coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, it)
        }
        delay(nextDelay.next())
    } while (coroutineContext.isActive)

    // Reached only when the context is no longer active after a delay.
    return ExecutionResult.failure(
        RetryExhaustedException(origin = request.toString())
    )
}

/**
 * Performs an HTTP request and retries it as many times as `sequence` returns a value
 * or until a success.
 * Equivalent to our [ExecutionResult] of that operation is returned
 *
 * If coroutine canceled: call.cancel() will be attempted.
 *
 *
 * Exception:
 * - Can raise an Exception if request is cancelled.
 */
internal suspend fun <T> Call.Factory.executeZonedHttpRequest(
    sequence: Sequence<Long>,
    requestProvider: suspend () -> Request,
    block: (Response) -> T
): ExecutionResult<T> {
    // A DnaCoroutineContext must be in the calling context. Without it this throws before any
    // request is made.
    coroutineContext[DnaCoroutineContext.Key] ?: throw IllegalArgumentException("You tried to execute a Zoned http request but the backend context was missing")

    var request = requestProvider()
    var nextDelay = sequence.iterator()

    var result : ExecutionResult<T>
    do {
        result = executeCancellably(request, block)
        if(result.isSuccess || result.shouldNotRetry) {
            return result
        } else if(result.shouldRetry && !nextDelay.hasNext()) {
            return ExecutionResult.failure(
                RetryExhaustedException(origin = request.toString(), cause = result.exceptionOrNull())
            )
        }

        val exception = result.exceptionOrNull()
        exception?.let {
            coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, it)
        }

        delay(nextDelay.next())

        // The request is fetched again after every delay. Only a different URL replaces it, and
        // the delay iterator then restarts, so each new URL gets the full retry budget. A request
        // with the same URL and other changes is discarded.
        val newRequest = requestProvider()
        if (newRequest.url() != request.url()) {
            nextDelay = sequence.iterator()
            request = newRequest
        }
    } while (coroutineContext.isActive)

    return ExecutionResult.failure(
        RetryExhaustedException(origin = request.toString())
    )
}

@JvmName("executeZonedHttpRequestOf")
internal suspend fun <T> executeZonedHttpRequest(
    callFactory: Call.Factory, sequence: Sequence<Long>, requestFactory: suspend () -> Request, onSuccess: (Response) -> T
) = callFactory.executeZonedHttpRequest(sequence, requestFactory, onSuccess)

/**
 * Writes a debug log in the backend scope, building the message only when debug logs are enabled.
 */
private inline fun logBackendDebug(throwable: Throwable? = null, message: () -> String) {
    val level = LogLevel.DEBUG
    if (Logger.shouldLog(level)) {
        val log = Logger.logBuilder.makeFullLog(level, message(), throwable, arrayOf(LogScope.BACKEND))
        Logger.sink.write(level, "[DNA]", log)
    }
}

@Suppress("DeferredResultUnused")
private suspend fun <T> Call.Factory.executeCancellably(
    request: Request,
    block: (Response) -> T
) : ExecutionResult<T> {
    return suspendCancellableCoroutine { continuation ->
        val call = newCall(request)
        logBackendDebug { "Request -> $request" }
        // Cancelling the coroutine cancels the OkHttp call. Errors from cancel are swallowed so
        // the cancellation handler never throws.
        continuation.invokeOnCancellation {
            try {
                logBackendDebug { "Cancelling request -> $request" }
                call.cancel()
            } catch (e: Exception) {
                /* nothing to do */
            }
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logBackendDebug(e) { "Exception while executing request -> ${call.request()}" }
                // SSL errors become BackendSslException, which stays retryable. The original
                // exception is not passed as the cause.
                if (e is SSLException) {
                    continuation.resume(ExecutionResult.failure(BackendSslException(message = "Url: $request")))
                } else {
                    continuation.resume(ExecutionResult.failure(e))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    logBackendDebug { "Successful response -> $response" }
                    // use closes the response after block runs, even if block throws. Exceptions
                    // from block become failures, and only IOException or BackendRequestException
                    // ones are retried.
                    continuation.resume(response.use { block(response) }.let { ExecutionResult.success(it) })
                } catch (e: Exception) {
                    logBackendDebug { "Exception while processing response -> $response" }
                    continuation.resume(ExecutionResult.failure(e))
                }
            }
        })
    }
}
