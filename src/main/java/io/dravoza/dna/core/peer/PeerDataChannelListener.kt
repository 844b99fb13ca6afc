/*
 * Callbacks for a peer link's lifetime, each keyed by connection id: local offer or answer ready,
 * channel open with its timing, incoming data, low buffered amount, and an end by either
 * disconnect or timeout. The answer carries an accepted flag and the protocol version, which is
 * also given again when the channel opens.
 */
package io.dravoza.dna.core.peer

import java.nio.ByteBuffer

/**
 * Events of a peer data channel, from its offer/answer setup to its data and its end.
 */
interface PeerDataChannelListener {
    fun onOfferReady(remotePeerId: String, connectionId: String, sessionDescription: String)

    fun onAnswerReady(remotePeerId: String, connectionId: String, accepted: Boolean, protocolVersion: Version, sessionDescription: String)

    fun onChannelOpen(connectionId: String, remotePeerId: String, protocolVersion: Version, isInitiator: Boolean, connectionTime: Long)

    fun onChannelDisconnect(connectionId: String, remotePeerId: String)

    fun onChannelTimeout(connectionId: String, remotePeerId: String)

    fun onBufferAmountLow(connectionId: String)

    fun onDataReceived(connectionId: String, binary: Boolean, byteBuffer: ByteBuffer)
}
