/*
 * Base WebRTC data channel that implements PeerDataChannel and observes the peer connection, SDP
 * operations and the data channel itself. Signaling and ICE callbacks write their new states into
 * atomic fields, which the PeerDataChannel properties read back. ICE candidate changes are logged,
 * and incoming messages and low-buffer events are forwarded to the listener. Subclasses supply
 * internalBufferAmount and set the protected description and gathering flags. Because every state
 * field is atomic, values written in callbacks are visible to readers on other threads.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.log.QALogging

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver

abstract class SimplePeerDataChannel(
        protected val peerDataChannelListener: PeerDataChannelListener,
        override val remotePeerId: String,
        override val connectionId: String,
        override val connectionNumber: Int
) : PeerDataChannel,
    PeerConnection.Observer,
    SdpObserver,
    DataChannel.Observer {

    protected val creationTimestamp: Long = System.currentTimeMillis()
    /**
     * Remembers whether the last sampled buffer amount was above the threshold, so a low-buffer
     * event fires only on the transition from high to low.
     */
    private var bufferHigh = AtomicBoolean(false)

    private var _bufferedAmount = AtomicLong(0)
    private val _iceConnectionState = AtomicReference(PeerConnection.IceConnectionState.NEW)
    /**
     * Starts as CLOSED and changes only once onSignalingChange is called.
     */
    private val _signalingState = AtomicReference(PeerConnection.SignalingState.CLOSED)
    protected val _iceGatheringState = AtomicReference(PeerConnection.IceGatheringState.NEW)
    protected val _hasLocalDescription = AtomicBoolean(false)
    protected val _hasRemoteDescription = AtomicBoolean(false)
    protected val _hasLocalDescriptionWithStun = AtomicBoolean(false)
    protected val _hasRemoteDescriptionWithStun = AtomicBoolean(false)

    override val bufferedAmount: Long
        get() = _bufferedAmount.get()

    override val iceConnectionState: PeerConnection.IceConnectionState
        get() = _iceConnectionState.get()

    override val signalingState: PeerConnection.SignalingState
        get() = _signalingState.get()

    override val iceGatheringState: PeerConnection.IceGatheringState
        get() = _iceGatheringState.get()

    override val hasLocalDescription: Boolean
        get() = _hasLocalDescription.get()

    override val hasRemoteDescription: Boolean
        get() = _hasRemoteDescription.get()

    override val hasLocalDescriptionWithStun: Boolean
        get() = _hasLocalDescriptionWithStun.get()

    override val hasRemoteDescriptionWithStun: Boolean
        get() = _hasRemoteDescriptionWithStun.get()

    /**
     * These stream, track, renegotiation and SDP result callbacks are deliberately empty, since
     * only the data channel path is used.
     */
    override fun onRenegotiationNeeded() {
    }

    override fun onAddStream(mediaStream: MediaStream) {
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
    }

    override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
    }

    override fun onRemoveStream(mediaStream: MediaStream) {
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        QALogging.P2P.logState(this, signalingState)
        _signalingState.set(signalingState)
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        QALogging.P2P.logState(this, iceConnectionState)
        _iceConnectionState.set(iceConnectionState)
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        // Candidates are only logged here, not forwarded anywhere.
        QALogging.P2P.logIceCandidateChange(this, true, iceCandidate)
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
        iceCandidates.forEach { iceCandidate ->
            QALogging.P2P.logIceCandidateChange(this, false, iceCandidate)
        }
    }

    override fun onDataChannel(dataChannel: DataChannel) {}

    override fun onSetFailure(error: String) {
    }

    override fun onSetSuccess() {
    }

    override fun onStateChange() {
    }

    override fun onCreateFailure(error: String) {
    }

    override fun onBufferedAmountChange(amount: Long) {
        // Ignores the amount argument and asks the subclass for the current buffered amount
        // instead.
        val internalBufferAmount = internalBufferAmount()

        // getAndSet returns the previous flag. For example, a reading of 20000 sets the flag; a
        // following 10000 sees the earlier true and is below 15000, so the listener fires; a
        // further 8000 sees false and does not fire. A reading of exactly 15000 clears the flag
        // without firing.
        if (bufferHigh.getAndSet(internalBufferAmount > BUFFER_TRESHOLD) && internalBufferAmount < BUFFER_TRESHOLD)
            peerDataChannelListener.onBufferAmountLow(connectionId)

        // Stored after the listener call, so a listener reading bufferedAmount during
        // onBufferAmountLow still sees the previous value.
        _bufferedAmount.set(internalBufferAmount)
    }

    override fun onMessage(buffer: DataChannel.Buffer) {
        QALogging.P2P.logP2PMessageReceived(this, buffer)
        // Passes the binary flag and the raw data buffer on with the connection id.
        peerDataChannelListener.onDataReceived(this.connectionId, buffer.binary, buffer.data)
    }

    /**
     * Declines audio and video and asks for DTLS key agreement, since the connection carries only
     * data.
     */
    protected fun mediaConstraint(): MediaConstraints {
        return MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"))
            optional.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }
    }

    companion object {
        /**
         * Substring that marks a server-reflexive candidate in SDP candidate lines.
         */
        const val STUN_ICE_CANDIDATE = "typ srflx"

        /**
         * Threshold in the same units as internalBufferAmount.
         */
        private const val BUFFER_TRESHOLD = 15000L
    }

    /**
     * Current buffered amount reported by the subclass, read on every buffered-amount change.
     */
    abstract fun internalBufferAmount(): Long

}
