/*
 * Turns a callback-based Volley GET into a suspend call. The coroutine resumes with null on
 * success or with the Volley error on failure. onError then runs in the coroutine, outside
 * Volley's listener, and any response body is ignored.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.network

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.technical.TagRequestQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends the hit's URL as a GET through the tag's Volley queue and waits for the answer.
 */
class NetworkHitSender(private val environmentDataProvider: EnvironmentDataProvider) : HitSender {

    override suspend fun sendHit(hit: Hit, onError: suspend (Exception) -> Unit) {
        // The isActive checks stop a late Volley callback from resuming a coroutine that was
        // already cancelled.
        val error: Exception? = suspendCancellableCoroutine { continuation ->
            val request = TagRequestQueue.addRequest(
                StringRequest(
                    Request.Method.GET,
                    hit.buildUrl().toString(),
                    Response.Listener<String> { if (continuation.isActive) continuation.resume(null) },
                    Response.ErrorListener { if (continuation.isActive) continuation.resume(it) }
                ).apply { setShouldCache(false) }
            )
            // Cancelling the coroutine cancels the queued request, and Volley then delivers
            // neither listener.
            continuation.invokeOnCancellation { request.cancel() }
        }
        if (error != null) {
            onError(error)
        }
    }
}
