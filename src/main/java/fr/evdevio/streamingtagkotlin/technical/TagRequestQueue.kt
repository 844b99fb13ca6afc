/*
 * Every tag request shares one Volley queue.
 */
package fr.evdevio.streamingtagkotlin.technical

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * The one Volley queue the tag's requests go through, made and started on first use from the
 * context in [ContextHolder].
 */
object TagRequestQueue {

    /**
     * Being lazy, the queue is built on the first addRequest, which needs ContextHolder set.
     * Responses are cached under "tag-volley" in cacheDir, and start launches the dispatchers that
     * actually send queued requests.
     */
    private val requestQueue: RequestQueue by lazy {
        RequestQueue(DiskBasedCache(File(ContextHolder.context.cacheDir, "tag-volley")), BasicNetwork(HurlStack()))
            .apply { start() }
    }

    /**
     * Returns the queued request so the caller can cancel it later.
     */
    fun <T> addRequest(request: Request<T>): Request<T> = requestQueue.add(request)
}
