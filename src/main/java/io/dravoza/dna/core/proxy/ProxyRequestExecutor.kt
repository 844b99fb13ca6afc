/*
 * Contract for each step of the proxy's request cascade: a path test in accept, then an execute
 * that writes to the stream and reports success.
 */
package io.dravoza.dna.core.proxy

import io.dravoza.dna.core.proxy.server.ProxyRequest
import java.io.OutputStream

/**
 * One step of the local web server's cascade: [accept] tells whether it handles a path, [execute]
 * answers on the stream and tells whether it succeeded (otherwise the next step is tried).
 */
internal interface ProxyRequestExecutor {
    fun accept(url: String): Boolean

    suspend fun execute(request: ProxyRequest, stream: OutputStream): Boolean
}
