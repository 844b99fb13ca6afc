/*
 * A coroutine context element, looked up by its companion Key, that carries the router URL and a
 * backend URL. The backend URL is swapped atomically from availability zone paths.
 */
package io.dravoza.dna.core.context

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.addPathSegment
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl

internal class DnaCoroutineContext(val routerUrl: HttpUrl) : AbstractCoroutineContextElement(Key) {
    private val _backendUrl = AtomicReference<HttpUrl>()

    val backendUrl: HttpUrl get() = _backendUrl.get()

    val dataUrl: HttpUrl get() = routerUrl

    fun updateAvailabilityZone(path: String) {
        Logger.log(LogLevel.DEBUG, {
            "[BACKEND] AvailabilityZone -> $path"
        }, null, arrayOf(LogScope.BACKEND))

        // A path beginning with http (so https too) is parsed as absolute, and one beginning with
        // // is given an https scheme. Anything else becomes a segment under the router URL. An
        // absolute value that HttpUrl.parse cannot read throws.
        when {
            path.startsWith("http") -> _backendUrl.set(HttpUrl.parse(path)!!)
            path.startsWith("//") -> _backendUrl.set(HttpUrl.parse("https:$path")!!)
            else -> _backendUrl.set(routerUrl.addPathSegment(path))
        }
    }

    companion object Key : CoroutineContext.Key<DnaCoroutineContext>
}
