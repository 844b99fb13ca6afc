/*
 * Bridges JavaScript calls into the peer data channel pool: each public method carries
 * @JavascriptInterface, so an Android WebView page can invoke it, and forwards its arguments to
 * the matching pool method. Every call is wrapped in a try that catches any Exception and hands it
 * to the error aggregator, so no exception propagates back to the JavaScript caller. Methods that
 * return a value yield a fallback (false or 0L) on failure. Message-sending methods wrap failures
 * in P2PMessageSerializationException with the message fields as context, and the INFO message
 * draws its property and peer id from the session information.
 */
package io.dravoza.dna.core.peer

import android.webkit.JavascriptInterface

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.js.PanamaInteractor

@DnaBean
internal class PeerConnectorInteractor(
    private val peerDataChannelPool: PeerDataChannelPool,
    private val errorAggregator: ErrorAggregator,
    private val sessionInformation: SessionInformation
) : PanamaInteractor {

    @JavascriptInterface
    fun registerToSignaling(peerId: String, p2pProtocolVersion: String, p2pProtocolCompatibilityVersion: String, connectionNumber: Int) {
        try {
            // Returns nothing to JavaScript, so a failure is visible only through the error
            // aggregator.
            peerDataChannelPool.registerToSignaling(peerId, p2pProtocolVersion, p2pProtocolCompatibilityVersion, connectionNumber)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }

    @JavascriptInterface
    fun openConnection(remotePeerId: String) = try {
        peerDataChannelPool.openDataChannel(remotePeerId)
    } catch (e: Exception) {
        errorAggregator.error(e)
        false
    }

    @JavascriptInterface
    fun sendChunk(connectionId: String, chunkNumber: Short, chunkCount: Short, segmentId: String) =
        try {
            peerDataChannelPool.sendChunk(connectionId, chunkNumber, chunkCount, segmentId)
        } catch (e: Exception) {
            errorAggregator.error(e)
            false
        }

    @JavascriptInterface
    fun sendChunkMissed(connectionId: String, chunkNumber: Short, chunkCount: Short) =
        try {
            peerDataChannelPool.sendChunkMissed(connectionId, chunkNumber, chunkCount)
        } catch (e: Exception) {
            errorAggregator.error(e)
            false
        }

    @JavascriptInterface
    fun sendInfoMessage(connectionId: String, p2pProtocolVersion: String) {
        try {
            // Sends fixed platform, user-agent name and OS values, falls back to "default" when
            // the session property is null, and uses the session peer id; an exception from
            // Version.from parsing the protocol string lands in the same catch.
            peerDataChannelPool.sendInfo(connectionId, "android", sessionInformation.property ?: "default", "native", "android", sessionInformation.peerInfos.peerId, Version.from(p2pProtocolVersion))
        } catch (e: Exception) {
            // The context string repeats the INFO fields so the reported error shows exactly what
            // was being serialized.
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize INFO message", "platform:android property:${sessionInformation.property} uaName:native uaOs:android analyticsToken:${sessionInformation.peerInfos.peerId} p2pProtocolVersion:$p2pProtocolVersion", e))
        }
    }

    @JavascriptInterface
    fun sendSegmentRequestMessage(connectionId: String, segmentSequence: Long, segmentNumber: Long) {
        try {
            // Targets a single connection; broadcastSegmentRequestMessage sends the same request
            // without a connection id.
            peerDataChannelPool.sendHasSegmentRequest(connectionId, segmentSequence, segmentNumber)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HAS_SEGMENT_REQUEST message", "track:$segmentSequence segment:$segmentNumber", e))
        }
    }

    @JavascriptInterface
    fun sendHeartbeatMessage(connectionId: String, track: Long) {
        try {
            peerDataChannelPool.sendHeartbeat(connectionId, track)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HEARTBEAT message", "track:$track", e))
        }
    }

    @JavascriptInterface
    fun sendSegmentRequestAnswerMessage(connectionId: String, segmentSequence: Long, segmentNumber: Long, segmentSize: Int, segmentChunkSize: Int, isTrusted: Boolean, isPushed: Boolean) {
        try {
            // The isTrusted and isPushed flags pass straight through to the pool unchanged.
            peerDataChannelPool.sendHasSegmentRequestAnswer(connectionId, segmentSequence, segmentNumber, segmentSize, segmentChunkSize, isTrusted, isPushed)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HAS_SEGMENT_ANSWER message", "track:$segmentSequence segment:$segmentNumber size:$segmentSize hash:$segmentChunkSize isTrusted:$isTrusted isPushed:$isPushed", e))
        }
    }

    @JavascriptInterface
    fun sendChunkRequestMessage(connectionId: String, segmentSequence: Long, segmentNumber: Long, ask: Int, chunkBatch: String, isPieceOfSegment: Boolean) {
        try {
            // The chunk batch arrives as a String and is handed to the pool as is; any parsing of
            // it happens there.
            peerDataChannelPool.sendChunkRequest(connectionId, segmentSequence, segmentNumber, ask, chunkBatch, isPieceOfSegment)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize CHUNKS_REQUEST message", "connectionId:$connectionId track:$segmentSequence segment:$segmentNumber requestId:$ask chunkBatch:$chunkBatch isSafe:$isPieceOfSegment", e))
        }
    }

    @JavascriptInterface
    fun broadcastSegmentRequestMessage(segmentSequence: Long, segmentNumber: Long) {
        try {
            // No connection id is given, so the pool decides which channels receive the request.
            peerDataChannelPool.broadcastHasSegmentRequest(segmentSequence, segmentNumber)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HAS_SEGMENT_REQUEST message", "track:$segmentSequence segment:$segmentNumber", e))
        }
    }

    @JavascriptInterface
    fun broadcastRequestAnswerMessage(segmentSequence: Long, segmentNumber: Long, segmentSize: Int, segmentChunkSize: Int, isTrusted: Boolean, isPushed: Boolean) {
        try {
            // Broadcast counterpart of sendSegmentRequestAnswerMessage, with the same fields apart
            // from the connection id.
            peerDataChannelPool.broadcastHasRequestAnswer(segmentSequence, segmentNumber, segmentSize, segmentChunkSize, isTrusted, isPushed)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HAS_SEGMENT_ANSWER message", "track:$segmentSequence segment:$segmentNumber size:$segmentSize hash:$segmentChunkSize isTrusted:$isTrusted isPushed:$isPushed", e))
        }
    }

    @JavascriptInterface
    fun broadcastHeartbeatMessage(track: Long) {
        try {
            // Broadcast counterpart of sendHeartbeatMessage.
            peerDataChannelPool.broadcastHeartBeat(track)
        } catch (e: Exception) {
            errorAggregator.error(P2PMessageSerializationException("Impossible to serialize HEARTBEAT message", "track:$track", e))
        }
    }

    @JavascriptInterface
    fun getBufferedAmount(connectionId: String) = try {
        // A failure returns 0L, which the caller cannot tell apart from an empty buffer.
        peerDataChannelPool.getBufferedAmount(connectionId)
    } catch (e: Exception) {
        errorAggregator.error(e)
        0L
    }

    @JavascriptInterface
    fun closeConnection(connectionId: String) {
        try {
            // Close failures are only reported; nothing is returned to JavaScript.
            peerDataChannelPool.closeDataChannel(connectionId)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }

    /**
     * Returns the fixed identifier required by PanamaInteractor.
     */
    override fun name(): String {
        return "PeerConnectorInteractor"
    }
}
