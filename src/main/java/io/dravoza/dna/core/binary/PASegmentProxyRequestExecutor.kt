/*
 * Serves proxied segment requests while DNA is running. The request URI and query are turned into
 * a target URL, a SegmentCall is created for it and awaited, and the resulting binary data is
 * written to the client stream.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.proxy.ProxyRequestExecutor
import io.dravoza.dna.core.proxy.TargetUrlManager
import io.dravoza.dna.core.proxy.server.ProxyRequest
import io.dravoza.dna.core.proxy.server.keepAlive
import io.dravoza.dna.core.proxy.server.sendSegment

import java.io.OutputStream

internal class PASegmentProxyRequestExecutor(
    private val stateManager: StateManager,
    private val segmentCallFactory: SegmentCallFactory,
    private val targetUrlManager: TargetUrlManager,
    private val streamFormat: StreamFormat
) : ProxyRequestExecutor {

    override fun accept(url: String): Boolean =
        stateManager.isDnaRunning() && streamFormat.isSegmentUrl(url)

    override suspend fun execute(proxyRequest: ProxyRequest, outputStream: OutputStream): Boolean {
        val url = targetUrlManager.forgeTargetUrl(proxyRequest.uri, proxyRequest.queryParameterString)
        val segmentCall = segmentCallFactory.newCall(url, proxyRequest.headers)
        // Suspends until the call completes; cancelling the coroutine cancels the SegmentCall
        // through its cancellation hook.
        val segmentResponse = segmentCall.executeCancellably().getOrThrow()
        // A response code equal to NO_RESPONSE makes execute return false without writing
        // anything. Any other code sends the binary data along with the request's keep-alive flag.
        return when (segmentResponse.code) {
            NO_RESPONSE -> false
            else -> outputStream.sendSegment(proxyRequest.keepAlive(), segmentResponse.binaryData)
        }
    }

    companion object {
        const val NO_RESPONSE = 644
    }
}
