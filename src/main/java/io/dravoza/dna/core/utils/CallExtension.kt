/*
 * Turns OkHttp's callback-based Call into suspend functions. Each function logs the request,
 * enqueues the call, and suspends until onFailure or onResponse resumes the coroutine with an
 * ExecutionResult. Cancelling the coroutine cancels the call. executeCancellably hands the
 * response to a caller-supplied function, while loadStringCancellably reads it into a
 * LoadedStringResponse.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.http.circuitbreaker.ExecutionResult
import io.dravoza.dna.core.log.LogScope.HTTP
import io.dravoza.dna.core.log.Logger
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.io.use
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Network failures and exceptions thrown by function come back as ExecutionResult.failure instead
 * of being thrown. function runs on OkHttp's callback thread.
 */
internal suspend fun <T> Call.executeCancellably(function: (Response, CallMetaData) -> T): ExecutionResult<T> {
    Logger.debug(HTTP) { "Request -> ${request()}" }

    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            try {
                Logger.debug(HTTP) { "Cancelling request -> ${request()}" }
                cancel()
            } catch (e: Exception) {
                // Errors while cancelling are ignored
            }
        }

        // The CallMetaData duration runs from here until onResponse, before the body is read. For
        // example, a start at 1000 ms and a response at 1250 ms gives 250.
        val callStartMs = System.currentTimeMillis()

        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.debug(HTTP, e) { "Exception while executing request -> ${call.request()}" }

                continuation.resume(ExecutionResult.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val callMetaData = CallMetaData(System.currentTimeMillis() - callStartMs)

                try {
                    Logger.debug(HTTP) { "Successful response -> $response" }

                    // use closes the response once function returns or throws, so function must
                    // consume the body inside this call.
                    continuation.resume(ExecutionResult.success(response.use { function(it, callMetaData) }))
                } catch (e: Exception) {
                    Logger.debug(HTTP, e) { "Exception while processing response -> $response" }

                    continuation.resume(ExecutionResult.failure<T>(e))
                }
            }
        })
    }
}

/**
 * Same flow as executeCancellably, but the result is unwrapped with getOrThrow instead of being
 * returned as an ExecutionResult.
 */
internal suspend fun Call.loadStringCancellably(): LoadedStringResponse {
    Logger.debug(HTTP) { "Request -> ${request()}" }

    return suspendCancellableCoroutine<ExecutionResult<LoadedStringResponse>> { continuation ->
        continuation.invokeOnCancellation {
            try {
                Logger.debug(HTTP) { "Cancelling request -> ${request()}" }
                cancel()
            } catch (e: Exception) {
                // Errors while cancelling are ignored
            }
        }

        val callStartMs = System.currentTimeMillis()

        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.debug(HTTP, e) { "Exception while executing request -> ${call.request()}" }

                continuation.resume(ExecutionResult.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val callMetaData = CallMetaData(System.currentTimeMillis() - callStartMs)

                try {
                    Logger.debug(HTTP) { "Successful response -> $response" }

                    // string() reads the whole body into memory before use closes the response. A
                    // null body gives a null contentType and a null string.
                    continuation.resume(ExecutionResult.success(response.use {
                        LoadedStringResponse(
                            it.request().url(),
                            it.code(),
                            it.headers(),
                            it.body()?.contentType(),
                            it.body()?.string()
                        )
                    }))
                } catch (e: Exception) {
                    Logger.debug(HTTP, e) { "Exception while processing response -> $response" }

                    continuation.resume(ExecutionResult.failure<LoadedStringResponse>(e))
                }
            }
        })
    }.getOrThrow()
}
