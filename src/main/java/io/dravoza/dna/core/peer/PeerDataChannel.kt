/*
 * Read and control view of a single WebRTC link. It identifies the link by remote peer, connection
 * id and number, exposes the ICE, signaling and gathering states and whether each side's
 * description, with or without STUN, is set, and offers open checks, sends, closing and a
 * suspending details dump.
 */
package io.dravoza.dna.core.peer

import org.webrtc.DataChannel
import org.webrtc.PeerConnection

/**
 * One WebRTC link to a remote peer, as the pool and the QA log see it: its ids, its latest
 * connection states and the data channel operations.
 */
interface PeerDataChannel {
    val remotePeerId: String
    val connectionId: String
    val connectionNumber: Int
    val bufferedAmount: Long
    val iceConnectionState: PeerConnection.IceConnectionState
    val signalingState: PeerConnection.SignalingState
    val iceGatheringState: PeerConnection.IceGatheringState
    val hasLocalDescription: Boolean
    val hasRemoteDescription: Boolean
    val hasLocalDescriptionWithStun: Boolean
    val hasRemoteDescriptionWithStun: Boolean

    suspend fun details(): String

    fun isOpen(): Boolean

    /**
     * The Boolean result reports whether the buffer was accepted for sending.
     */
    fun send(data: DataChannel.Buffer): Boolean

    fun close()
}
