/*
 * Runs the offering side of a WebRTC data-channel connection. The constructor creates the channel,
 * observes it and asks for an offer. onCreateSuccess installs the offer locally, and ICE gathering
 * completion hands the full offer SDP to the listener through onOfferReady. The caller then passes
 * the remote answer and protocol version to onAnswer, and reaching the OPEN state reports
 * onChannelOpen with that version. A timer reports onChannelTimeout unless the channel opens,
 * closes, or close() runs first.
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
import org.webrtc.SessionDescription.Type.ANSWER

class OfferPeerDataChannel internal constructor(
        peerConnectionFactory: PeerConnectionFactory,
        context: CoroutineContext,
        timeout: Long,
        peerDataChannelListener: PeerDataChannelListener,
        remotePeerId: String,
        connectionId: String,
        index: Int) : SimplePeerDataChannel(peerDataChannelListener, remotePeerId, connectionId, index) {

    private val peerConnection: PeerConnection = peerConnectionFactory.createPeerConnection(this)
    private val dataChannelStateRef = AtomicReference<DataChannel.State?>(null)

    /**
     * Stays UNKNOWN until onAnswer supplies it; onChannelOpen reports whatever value is held when
     * OPEN is reached.
     */
    private var protocolVersion: Version = Version.UNKNOWN

    private val dataChannel: DataChannel
    private val timeoutJob: Job

    init {
        // The channel is labelled with connectionId. It is unordered and retransmits each message
        // at most once, so delivery is partially reliable. A null result from createDataChannel
        // fails construction through !!.
        dataChannel = peerConnection.createDataChannel(connectionId, DataChannel.Init().apply {
            ordered = false
            maxRetransmits = 1
        })!!
        dataChannel.registerObserver(this)

        peerConnection.createOffer(this, mediaConstraint())

        // Fires once after timeout milliseconds; a CLOSING, CLOSED or OPEN state and close()
        // cancel it.
        timeoutJob = GlobalScope.launch(context) {
            delay(timeout)
            peerDataChannelListener.onChannelTimeout(connectionId, remotePeerId)
        }
    }

    /**
     * Suspends until getStats delivers its report; a serialization failure resumes the caller with
     * that exception.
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
            dataChannel.send(data)
        } else {
            false
        }
    }

    @Synchronized
    override fun close() {
        timeoutJob.cancel()

        dataChannel.unregisterObserver()
        dataChannel.close()
        dataChannel.dispose()

        peerConnection.close()
        peerConnection.dispose()
    }

    override fun onStateChange() {
        val state = dataChannel.state()
        QALogging.P2P.logState(this, state)
        dataChannelStateRef.set(state)

        // On OPEN the offerer flag is true and the elapsed time is measured from
        // creationTimestamp, e.g. created at 2000 ms and open at 2450 ms gives 450. CONNECTING and
        // other states only update the cached state.
        when (state) {
            CLOSED, CLOSING -> {
                timeoutJob.cancel()
                peerDataChannelListener.onChannelDisconnect(connectionId, remotePeerId)
            }
            OPEN -> {
                timeoutJob.cancel()
                peerDataChannelListener.onChannelOpen(
                        connectionId,
                        remotePeerId,
                        protocolVersion,
                        true,
                        System.currentTimeMillis() - creationTimestamp
                )
            }
            else -> {
            }
        }
    }

    /**
     * Called after createOffer succeeds; the offer has no gathered candidates yet, so it is logged
     * as naked.
     */
    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        QALogging.P2P.logSDP(this, LOCAL_NAKED, sessionDescription.description)
        peerConnection.setLocalDescription(this, sessionDescription)
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        QALogging.P2P.logState(this, iceGatheringState)
        _iceGatheringState.set(iceGatheringState)
        // Only on COMPLETE is the local SDP reported, since it then holds all gathered candidates.
        if (PeerConnection.IceGatheringState.COMPLETE == iceGatheringState) {
            val description = peerConnection.localDescription.description
            QALogging.P2P.logSDP(this, LOCAL_FULL, description)
            _hasLocalDescription.set(true)
            _hasLocalDescriptionWithStun.set(description.contains("typ srflx"))
            peerDataChannelListener.onOfferReady(remotePeerId, connectionId, description)
        }
    }

    /**
     * The answer is applied against the offer already set as local description, so it belongs
     * after onOfferReady. It also replaces the STUN flag with one based on the remote SDP.
     */
    fun onAnswer(remoteSessionDescription: String, protocolVersion: Version) {
        QALogging.P2P.logSDP(this, REMOTE, remoteSessionDescription)
        _hasRemoteDescription.set(true)
        _hasLocalDescriptionWithStun.set(remoteSessionDescription.contains("typ srflx"))
        peerConnection.setRemoteDescription(this, SessionDescription(ANSWER, remoteSessionDescription))
        this.protocolVersion = protocolVersion
    }

    override fun internalBufferAmount(): Long {
        return dataChannel.bufferedAmount()
    }

}
