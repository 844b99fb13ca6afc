/*
 * Runs the answering side of a WebRTC data-channel connection, starting from an offer SDP received
 * from the remote peer. The constructor applies the offer and asks for an answer. onCreateSuccess
 * installs that answer locally, and ICE gathering completion passes the full answer SDP to the
 * listener through onAnswerReady. The remote peer opens the channel. It arrives in onDataChannel,
 * which stores it, observes it and reports it as open. A timer reports onChannelTimeout unless the
 * channel arrives, closes, or close() runs first, and the cached channel state decides whether
 * send may transmit.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.log.QALogging.P2P.SDPType.LOCAL_FULL
import io.dravoza.dna.core.log.QALogging.P2P.SDPType.LOCAL_NAKED
import io.dravoza.dna.core.log.QALogging.P2P.SDPType.REMOTE
import io.dravoza.dna.core.utils.serializeDetails
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.DataChannel
import org.webrtc.DataChannel.State.CLOSED
import org.webrtc.DataChannel.State.CLOSING
import org.webrtc.DataChannel.State.OPEN
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SessionDescription.Type.OFFER

class AnswerPeerDataChannel internal constructor(private val protocolVersion: Version,
                                                 peerConnectionFactory: PeerConnectionFactory,
                                                 remoteSessionDescription: String,
                                                 context: CoroutineContext,
                                                 timeout: Long,
                                                 peerDataChannelListener: PeerDataChannelListener,
                                                 remotePeerId: String,
                                                 connectionId: String,
                                                 index: Int) :
        SimplePeerDataChannel(peerDataChannelListener, remotePeerId, connectionId, index) {

    /**
     * Null until the remote peer's channel arrives in onDataChannel, and null again after close(),
     * so every use goes through a safe call.
     */
    private var dataChannel: DataChannel? = null
    private val peerConnection: PeerConnection = peerConnectionFactory.createPeerConnection(this)
    /**
     * Last state seen in onStateChange, kept atomically so isOpen can be read from any thread;
     * null means no state change has been seen yet.
     */
    private val dataChannelStateRef = AtomicReference<DataChannel.State?>(null)
    private val timeoutJob: Job

    init {
        QALogging.P2P.logSDP(this, REMOTE, remoteSessionDescription)
        _hasRemoteDescription.set(true)
        // A "typ srflx" candidate in the SDP is a server-reflexive (STUN-derived) address;
        // onIceGatheringChange later overwrites this flag from the local SDP.
        _hasLocalDescriptionWithStun.set(remoteSessionDescription.contains("typ srflx"))
        peerConnection.setRemoteDescription(this, SessionDescription(OFFER, remoteSessionDescription))
        peerConnection.createAnswer(this, mediaConstraint())

        // Fires once after timeout milliseconds, for example 10000 gives a 10 s window.
        // onDataChannel, a CLOSING/CLOSED state change and close() cancel it.
        timeoutJob = GlobalScope.launch(context) {
            delay(timeout)
            peerDataChannelListener.onChannelTimeout(connectionId, remotePeerId)
        }
    }

    /**
     * Suspends until getStats delivers its report; a serialization failure resumes the caller with
     * that exception instead of a result.
     */
    override suspend fun details(): String = suspendCoroutine { continuation ->
        peerConnection.getStats { statsReport ->
            try {
                continuation.resume(statsReport.serializeDetails())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    override fun isOpen(): Boolean {
        return OPEN == dataChannelStateRef.get()
    }

    @Synchronized
    override fun send(data: DataChannel.Buffer): Boolean {
        return if (isOpen()) {
            QALogging.P2P.logP2PMessageSend(this, data)
            dataChannel?.send(data) ?: false
        } else {
            false
        }
    }

    @Synchronized
    override fun close() {
        timeoutJob.cancel()

        dataChannel?.unregisterObserver()
        dataChannel?.close()
        dataChannel?.dispose()
        dataChannel = null

        peerConnection.close()
        peerConnection.dispose()
    }

    override fun onStateChange() {
        // With no channel the state is null and is stored as such, so isOpen reads false.
        val state = dataChannel?.state()
        state?.let { QALogging.P2P.logState(this, it) }
        dataChannelStateRef.set(state)

        // Both CLOSING and CLOSED match, so one shutdown can report onChannelDisconnect once per
        // transition.
        if (CLOSED == state || CLOSING == state) {
            timeoutJob.cancel()
            peerDataChannelListener.onChannelDisconnect(connectionId, remotePeerId)
        }
    }

    /**
     * Called after createAnswer succeeds; this answer has no gathered candidates yet, hence it is
     * logged as the naked local SDP.
     */
    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        QALogging.P2P.logSDP(this, LOCAL_NAKED, sessionDescription.description)
        peerConnection.setLocalDescription(this, sessionDescription)
    }

    /**
     * The answering side reports open as soon as the channel arrives, not on the OPEN state. The
     * elapsed time is measured from creationTimestamp, e.g. created at 1000 ms and arriving at
     * 1300 ms gives 300.
     */
    override fun onDataChannel(dataChannel: DataChannel) {
        timeoutJob.cancel()
        this.dataChannel = dataChannel.apply {
            registerObserver(this@AnswerPeerDataChannel)
        }
        peerDataChannelListener.onChannelOpen(
                connectionId,
                remotePeerId,
                protocolVersion,
                false,
                System.currentTimeMillis() - creationTimestamp)
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        QALogging.P2P.logState(this, iceGatheringState)
        _iceGatheringState.set(iceGatheringState)
        // Only COMPLETE matters: by then the local description holds every gathered candidate, so
        // the SDP sent through onAnswerReady is complete.
        if (PeerConnection.IceGatheringState.COMPLETE == iceGatheringState) {
            val description = peerConnection.localDescription.description
            _hasLocalDescription.set(true)
            _hasLocalDescriptionWithStun.set(description.contains("typ srflx"))
            QALogging.P2P.logSDP(this, LOCAL_FULL, description)

            peerDataChannelListener.onAnswerReady(remotePeerId, connectionId, true, protocolVersion, description)
        }
    }

    override fun internalBufferAmount(): Long {
        // Reports 0 when no channel is held.
        return dataChannel?.bufferedAmount() ?: 0L
    }

}
