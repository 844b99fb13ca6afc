/*
 * Creates signaling connections that share the injected collaborators. Each one points at a URL
 * built from the backend URL in the coroutine context, the signaling path, the peer id and the
 * backend token. The connection's constructor opens its socket, so openConnection starts
 * connecting right away.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.utils.clearPathSegments

import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence

import okhttp3.HttpUrl
import okhttp3.WebSocket

@DnaBean
internal class SignalingConnectionFactory(private val webSocketFactory: WebSocket.Factory,
                                          private val signalingHandler: SignalingHandler,
                                          private val errorAggregator: ErrorAggregator,
                                          private val messageSerializer: MessageSerializer,
                                          private val delaySequence: Sequence<Long>,
                                          private val context: CoroutineContext,
                                          private val backendToken: String,
                                          signalingPath: String) {

    /**
     * With the trailing slash, addEncodedPathSegments adds an empty last segment, so the built
     * path ends in "/".
     */
    private val signalingPath = clearPathSegments(signalingPath) + "/"

    fun openConnection(signalingListener: SignalingListener,
                       peerId: String): SignalingConnection {
        val signalingUrl = buildSignalingUrl(peerId)
        return SignalingConnection(
                webSocketFactory,
                signalingHandler,
                messageSerializer,
                errorAggregator,
                signalingListener,
                context,
                delaySequence,
                signalingUrl,
                peerId
        )
    }

    /**
     * The context must hold a DnaCoroutineContext element, or !! throws. Both query values are
     * added as already percent-encoded.
     */
    private fun buildSignalingUrl(peerId: String): HttpUrl = context[DnaCoroutineContext]!!.backendUrl.newBuilder()
            .addEncodedPathSegments(signalingPath)
            .addEncodedQueryParameter("id", peerId)
            .addEncodedQueryParameter("token", backendToken)
            .build()
}
