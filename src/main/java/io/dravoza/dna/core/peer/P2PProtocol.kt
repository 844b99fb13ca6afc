/*
 * Builds and parses the binary messages that peers exchange over a WebRTC DataChannel, and decides
 * which protocol version two peers use. Every frame starts with one message-type byte. Protobuf
 * messages follow it with their serialized bytes. Chunk frames instead carry a two-byte request
 * id, a two-byte chunk index and raw bytes, written into a reused buffer. On receipt,
 * getMessageType must read the type byte first, so the as* parsers see only the payload.
 */
package io.dravoza.dna.core.peer

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite

import io.dravoza.dna.schemas.P2PProtocolMessages

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

import org.webrtc.DataChannel

/**
 * Contains definitions and methods related to the P2P protocol in DNA.
 * The P2P protocol is a custom protocol over WebRTC DataChannel used to
 * exchange meta and segment data between peers.
 */
class P2PProtocol(p2pProtocolVersion: String, p2pProtocolCompatibilityVersion: String) {
    val version = Version.from(p2pProtocolVersion)
    private val compatibilityVersion = Version.from(p2pProtocolCompatibilityVersion)

    /**
     * Picks the lower of the local and the peer's version, so both sides settle on one they both
     * know; when they are equal, the peer's instance is returned.
     */
    fun matchingVersion(protocolVersion: Version): Version = if (version < protocolVersion) version else protocolVersion

    /**
     * A peer passes when its version is at or above the compatibility floor taken from the
     * constructor, whatever the local version is.
     */
    fun isCompatible(protocolVersion: Version): Boolean = protocolVersion >= compatibilityVersion
    fun isNotCompatible(protocolVersion: Version) = !isCompatible(protocolVersion)
}

internal const val METADATA_SIZE = 4

internal fun P2PProtocolMessages.Info.Builder.toBuffer(): DataChannel.Buffer {
    val lite = build()
    return lite.toBuffer(P2PProtocolMessages.MessageType.INFO)
}

internal fun P2PProtocolMessages.HasSegmentRequest.Builder.toBuffer(): DataChannel.Buffer {
    val lite = build()
    return lite.toBuffer(P2PProtocolMessages.MessageType.HAS_SEGMENT_REQUEST)
}

internal fun P2PProtocolMessages.HasSegmentAnswer.Builder.toBuffer(): DataChannel.Buffer {
    val lite = build()
    return lite.toBuffer(P2PProtocolMessages.MessageType.HAS_SEGMENT_ANSWER)
}

internal fun P2PProtocolMessages.ChunksRequest.Builder.toBuffer(): DataChannel.Buffer {
    val lite = build()
    return lite.toBuffer(P2PProtocolMessages.MessageType.CHUNKS_REQUEST)
}

internal fun P2PProtocolMessages.Heartbeat.Builder.toBuffer(): DataChannel.Buffer {
    val lite = build()
    return lite.toBuffer(P2PProtocolMessages.MessageType.HEARTBEAT)
}

// Message layout: one type byte followed by the serialized message
private fun MessageLite.toBuffer(type: P2PProtocolMessages.MessageType) =
    toByteArray().let { bytes ->
        ByteBuffer.allocate(1 + bytes.size)
            .put(type.number.toByte())
            .put(bytes)
            .apply { rewind() }
            .let {
                // rewind puts the position back to 0 so the whole frame is sent, and true marks
                // the buffer as binary rather than text.
                DataChannel.Buffer(it, true)
            }
    }

/**
 * Reuses this buffer's storage. Layout: type byte, two-byte request id, two-byte chunk index, then
 * the chunk bytes. Capacity must be at least 5 plus the chunk's limit, or put throws
 * BufferOverflowException.
 */
internal fun DataChannel.Buffer.put(requestId: Short, chunkIndex: Short, chunk: ByteBuffer) =
    apply {
        // The read-only view keeps the caller's chunk position untouched, and rewind copies from
        // index 0 up to the chunk's limit.
        val readOnlyChunk = chunk.asReadOnlyBuffer().apply { rewind() }
        this.data.clear()
        this.data
            .put(P2PProtocolMessages.MessageType.CHUNK.number.toByte())
            .putShort(requestId)
            .putShort(chunkIndex)
            .put(readOnlyChunk)
        // flip sets the limit to the end of what was written and the position to 0, so a 100-byte
        // chunk sends exactly 105 bytes even if the storage is larger.
        this.data.flip()
    }

/**
 * Writes the same five-byte header as put but with the CHUNK_MISSED type and no payload.
 */
internal fun DataChannel.Buffer.putChunkMissed(requestId: Short, chunkIndex: Short) =
    apply {
        data.clear()
        data
            .put(P2PProtocolMessages.MessageType.CHUNK_MISSED.number.toByte())
            .putShort(requestId)
            .putShort(chunkIndex)
        data.flip()
    }

/**
 * Consumes one byte, so call it before any as* parser; a number with no matching type yields
 * UNRECOGNIZED instead of null.
 */
internal fun ByteBuffer.getMessageType() =
    P2PProtocolMessages.MessageType.forNumber(get().toInt()) ?: P2PProtocolMessages.MessageType.UNRECOGNIZED

@Throws(IOException::class)
internal fun ByteBuffer.asInfo(): P2PProtocolMessages.Info =
    P2PProtocolMessages.Info.parseFrom(asInputStream())

@Throws(IOException::class)
internal fun ByteBuffer.asHasSegmentRequest(): P2PProtocolMessages.HasSegmentRequest =
    P2PProtocolMessages.HasSegmentRequest.parseFrom(asInputStream())

@Throws(IOException::class)
internal fun ByteBuffer.asHasSegmentAnswer(): P2PProtocolMessages.HasSegmentAnswer =
    P2PProtocolMessages.HasSegmentAnswer.parseFrom(asInputStream())

@Throws(IOException::class)
internal fun ByteBuffer.asChunksRequest(): P2PProtocolMessages.ChunksRequest =
    P2PProtocolMessages.ChunksRequest.parseFrom(asInputStream())

@Throws(IOException::class)
internal fun ByteBuffer.asHeartbeat(): P2PProtocolMessages.Heartbeat =
    P2PProtocolMessages.Heartbeat.parseFrom(asInputStream())

/**
 * Copies and consumes every remaining byte, leaving the buffer with nothing remaining.
 */
private fun ByteBuffer.asInputStream(): InputStream =
    ByteArray(remaining()) { get() }.let(::ByteArrayInputStream)

/**
 * Returns null when the index is at or past the end; byteAt gives a signed byte, so 0xFF becomes
 * -1.
 */
internal fun ByteString.intOrNullAt(index: Int) =
    index.takeIf { it < size() }?.run { this@intOrNullAt.byteAt(index).toInt() }
