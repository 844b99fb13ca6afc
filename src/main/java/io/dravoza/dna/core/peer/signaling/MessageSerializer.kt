/*
 * Turns signaling offers and answers into bytes addressed to a remote peer, and turns received
 * bytes back into a RawMessage. Both serialize methods fill a ConnectionMessage through the same
 * builder helper, passing the session description through the SdpEncoder and the version as its
 * three-byte form. They then prefix the message with the peer id. deserialize parses the whole
 * input as protobuf, so it expects the bare payload without that prefix.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.peer.Version
import io.dravoza.dna.schemas.SignalingMessages.ConnectionMessage
import io.dravoza.dna.schemas.SignalingMessages.ConnectionMessage.Type.ANSWER
import io.dravoza.dna.schemas.SignalingMessages.ConnectionMessage.Type.OFFER
import io.dravoza.dna.schemas.SignalingMessages.ConnectionMessage.newBuilder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import okio.ByteString
import okio.ByteString.Companion.toByteString

@DnaBean
internal class MessageSerializer(private val sdpEncoder: SdpEncoder) {

    /**
     * A null sessionDescription leaves the sdp field unset, while accepted is written in both
     * cases.
     */
    fun serializeAnswer(remotePeerId: String, senderId: String, connectionId: String, accepted: Boolean, protocolVersion: Version, sessionDescription: String?): ByteString {

        return serializeMessage(remotePeerId, buildSignalingMessage {
            type = ANSWER
            this.accepted = accepted
            this.senderId = senderId
            this.connectionId = connectionId
            this.protocolVersion = protocolVersion.serialized
            sessionDescription?.let { sdp = sdpEncoder.encode(it) }
        })
    }

    fun serializeOffer(remotePeerId: String, senderId: String, connectionId: String, protocolVersion: Version, sessionDescription: String): ByteString {

        return serializeMessage(remotePeerId, buildSignalingMessage {
            type = OFFER
            this.senderId = senderId
            this.connectionId = connectionId
            this.protocolVersion = protocolVersion.serialized
            sdp = sdpEncoder.encode(sessionDescription)
        })
    }

    fun deserialize(encodedMessage: ByteString): RawMessage {
        val connectionMessage = ConnectionMessage.parseFrom(encodedMessage.toByteArray())
        // Decoding is given the message type as well as the encoded sdp, and its result may be
        // null, as RawMessage allows.
        val sdp = sdpEncoder.decode(connectionMessage.type, connectionMessage.sdp)

        return RawMessage(
                connectionMessage.type,
                connectionMessage.senderId,
                connectionMessage.connectionId,
                Version.from(connectionMessage.protocolVersion),
                sdp,
                connectionMessage.accepted)
    }

    // Layout: remote peer id, a zero byte separator, then the protobuf payload
    private fun serializeMessage(remotePeerId: String, message: ConnectionMessage): ByteString {
        val protoBufArray = message.toByteArray()
        // Capacity is the id length plus the payload plus one separator byte: for id "peerA" and a
        // 20-byte payload, that is 5 + 20 + 1 = 26.
        val byteBuffer =  ByteBuffer.allocate(remotePeerId.length + protoBufArray.size + 1)
        byteBuffer.put(remotePeerId.toByteArray(StandardCharsets.UTF_8))
        byteBuffer.put(0.toByte())
        byteBuffer.put(protoBufArray)
        (byteBuffer as Buffer).rewind()

        // The rewind above moves the position back to 0. toByteString copies only the bytes from
        // there to the limit, so without it the result would be empty.
        return byteBuffer.toByteString()
    }

    /**
     * Applies the caller's assignments to a fresh builder and then builds, so each call produces
     * its own message.
     */
    private inline fun buildSignalingMessage(block: ConnectionMessage.Builder.() -> Unit): ConnectionMessage = newBuilder().apply(block).build()

}
