/*
 * Routes WebRTC peer traffic for one local peer: it keeps a map of open data channels keyed by
 * connection id, turns received binary messages into typed calls on the PeerConnectionHandler, and
 * encodes outgoing protocol messages and chunks for one channel or for all of them. It also
 * handles the signaling side of connection setup. Offers and answers pass between the channels
 * (through the PeerDataChannelListener callbacks) and the SignalingConnection (through the
 * SignalingListener callbacks). registerToSignaling must run before any offer is made or received,
 * because it creates the protocol versions and the signaling connection. Timeout and offer
 * counters build up between calls to appendStatsAnalytics, which reports them and sets them back
 * to zero.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.binary.store.BinaryData
import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.binary.store.ChunkPool
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.peer.signaling.SignalingConnection
import io.dravoza.dna.core.peer.signaling.SignalingConnectionFactory
import io.dravoza.dna.core.peer.signaling.SignalingListener
import io.dravoza.dna.core.utils.getAndReset
import io.dravoza.dna.core.utils.handleException
import io.dravoza.dna.core.utils.insert
import io.dravoza.dna.schemas.P2PProtocolMessages
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.PeerConnection

@DnaBean
internal class PeerDataChannelPool(
    private val peerConnectionHandler: PeerConnectionHandler,
    private val signalingConnectionFactory: SignalingConnectionFactory,
    private val binaryDataStore: BinaryDataStore,
    private val errorAggregator: ErrorAggregator,
    private val peerConnectionFactory: PeerConnectionFactory,
    private val context: CoroutineContext,
    private val chunkPool: ChunkPool,
    private val peerConnectionDetails: Boolean,
    private val peerConnectionDetailsDelay: Long,
    private val peerConnectionDetailsTimeout: Long
) : PeerDataChannelListener, SignalingListener, AnalyticsReporter, AutoCloseable {

    /**
     * Set by registerToSignaling and read by onOfferReady and onOfferReceived. If either runs
     * before registration, Kotlin throws UninitializedPropertyAccessException. In onOfferReady
     * that exception is caught and treated as a channel failure.
     */
    private lateinit var p2PProtocol: P2PProtocol
    /**
     * Stays null until registerToSignaling runs. Every safe call on it then returns null, and
     * onAnswerReady and onOfferReady treat that null the same as a failed send.
     */
    private var signalingConnection: SignalingConnection? = null

    @Volatile
    private var offerTimeout = 0
    @Volatile
    private var answerTimeout = 0
    @Volatile
    private var timeoutLocalSdp = 0
    @Volatile
    private var timeoutRemoteSdp = 0
    @Volatile
    private var timeoutLocalSdpWithStun = 0
    @Volatile
    private var timeoutRemoteSdpWithStun = 0
    @Volatile
    private var timeoutNewConnection = 0
    @Volatile
    private var timeoutCheckingConnection = 0
    @Volatile
    private var timeoutFailedConnection = 0
    @Volatile
    private var timeoutNewIce = 0
    @Volatile
    private var timeoutGatheringIce = 0
    @Volatile
    private var timeoutCompleteIce = 0
    /**
     * Counts timed-out channels whose signaling state was still HAVE_LOCAL_OFFER.
     */
    @Volatile
    private var unansweredOffer = 0

    /**
     * The last peer id passed to registerToSignaling. Registering the same id again keeps the
     * current signaling connection.
     */
    private var peerId: String? = null
    /**
     * The timeout from registerToSignaling, handed unchanged to every channel created afterwards.
     * It is 0 for channels created before registration.
     */
    private var timeout: Long = 0

    /**
     * The parent job of every coroutine launched here. As a SupervisorJob, a failing child does
     * not cancel its siblings. close() cancels it, which stops any pending stats, offer or logging
     * work.
     */
    private val supervisor: CompletableJob = SupervisorJob()
    /**
     * Holds both offer and answer channels, keyed by connection id. openDataChannel and
     * onOfferReceived scan it so that a remote peer has at most one channel.
     */
    private val dataChannelPool = ConcurrentHashMap<String, PeerDataChannel>()
    /**
     * Supplies the index passed to each new channel, offer or answer.
     */
    private val connectionNumberDispenser = IntDispenser(1)
    /**
     * Counts answers that arrive for a connection id no longer in the pool. It is read and cleared
     * in one step in appendStatsAnalytics.
     */
    private var lateMessage = AtomicInteger(0)
    /**
     * Incremented on every received offer before any check, so refused offers are counted too.
     */
    private var offer = AtomicInteger(0)

    // Chunk payload plus room for the chunk header
    private val binaryBuffer = DataChannel.Buffer(
        ByteBuffer.allocate(chunkPool.chunkSize + 4 + 1)
            .order(ByteOrder.LITTLE_ENDIAN),
        true
    )

    // Builds and writes the log line only when the level is enabled
    private inline fun log(level: LogLevel, scope: LogScope, throwable: Throwable?, message: () -> String) {
        if (Logger.shouldLog(level)) {
            val fullLog = Logger.logBuilder.makeFullLog(level, message(), throwable, arrayOf(scope))
            Logger.sink.write(level, "[DNA]", fullLog)
        }
    }

    private inline fun logDebug(scope: LogScope, message: () -> String) {
        log(LogLevel.DEBUG, scope, null, message)
    }

    /**
     * Called for each message a channel receives. The binary flag is ignored; the message type
     * read from the buffer alone picks the branch.
     */
    override fun onDataReceived(connectionId: String, binary: Boolean, byteBuffer: ByteBuffer) {
        try {
            // Each branch has its own try so that a bad message is reported with a typed exception
            // and message. The outer catch covers getMessageType itself and anything thrown
            // outside a branch.
            when (byteBuffer.getMessageType()) {
                P2PProtocolMessages.MessageType.CHUNK -> {
                    try {
                        // Chunks are sent with a little-endian header. Reading the two Short
                        // fields moves the position 4 bytes forward, so the put below copies only
                        // the bytes after them. For example, with 1004 bytes left before the
                        // reads, 1000 bytes are copied and limit becomes 1000.
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val requestId = byteBuffer.short
                        val chunkIndex = byteBuffer.short

                        // The borrowed pooled buffer becomes the only chunk of a new BinaryData.
                        // The handler receives the store id rather than the buffer itself.
                        val buffer = chunkPool.borrow()

                        buffer.put(byteBuffer)
                        // flip sets limit to the bytes just written and position to 0, so the
                        // BinaryData size and any later reads cover exactly the payload.
                        buffer.flip()

                        val binaryData = BinaryData(chunks = arrayOf(buffer), size = buffer.limit())
                        val binaryDataId = binaryDataStore.add(binaryData)
                        logDebug(LogScope.P2P) { "[DATA][DOWN] Chunk -> connectionId:$connectionId requestId:$requestId chunkIndex:$chunkIndex $binaryData" }

                        peerConnectionHandler.onChunk(
                            connectionId,
                            binaryDataId,
                            requestId,
                            chunkIndex,
                            // requestId and chunkIndex header bytes
                            4,
                            buffer.limit()
                        )
                    } catch (e: Exception) {
                        // Reports capacity, position and remaining so the error shows how far the
                        // read got before it failed.
                        errorAggregator.error(
                            ChunkDeserializationException(
                                "WebRTC Buffer => capacity:${byteBuffer.capacity()} position:${byteBuffer.position()} remaining:${byteBuffer.remaining()} \n",
                                e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.INFO -> {
                    try {
                        val info = byteBuffer.asInfo()

                        logDebug(LogScope.P2P) { "[MESSAGE][DOWN] INFO connectionId:$connectionId platform:${info.platform} property:${info.property} uaName:${info.uaName} uaOs:${info.uaOs} analyticsToken:${info.analyticsToken} p2PProtocolVersion:${Version.from(info.p2PProtocolVersion)}" }

                        // The size passed on is the buffer's capacity, not its remaining byte
                        // count. The same holds for every non-chunk branch below.
                        peerConnectionHandler.onInfoMessage(
                            connectionId, info, byteBuffer.capacity()
                        )
                    } catch (e: Exception) {
                        errorAggregator.error(
                            P2PMessageDeserializationException(
                                "Impossible to deserialize INFO message",
                                cause = e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.HAS_SEGMENT_REQUEST -> {
                    try {
                        val hasSegmentRequest = byteBuffer.asHasSegmentRequest()

                        logDebug(LogScope.P2P) { "[MESSAGE][DOWN] HAS_SEGMENT_REQUEST connectionId:$connectionId track:${hasSegmentRequest.track} segment:${hasSegmentRequest.segment}" }

                        peerConnectionHandler.onHasSegmentRequestMessage(
                            connectionId, hasSegmentRequest, byteBuffer.capacity()
                        )
                    } catch (e: Exception) {
                        errorAggregator.error(
                            P2PMessageDeserializationException(
                                "Impossible to deserialize HAS_SEGMENT_REQUEST message",
                                cause = e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.HAS_SEGMENT_ANSWER -> {
                    try {
                        val hasSegmentRequestAnswer = byteBuffer.asHasSegmentAnswer()
                        logDebug(LogScope.P2P) { "[MESSAGE][DOWN] HAS_SEGMENT_ANSWER connectionId:$connectionId track:${hasSegmentRequestAnswer.segmentInfo.track} segment:${hasSegmentRequestAnswer.segmentInfo.segment} size:${hasSegmentRequestAnswer.segmentInfo.size} hash:${hasSegmentRequestAnswer.segmentInfo.hash} isTrusted:${hasSegmentRequestAnswer.segmentInfo.isTrusted} isPushed:${hasSegmentRequestAnswer.isPushed}" }
                        peerConnectionHandler.onHasSegmentRequestAnswerMessage(
                            connectionId, hasSegmentRequestAnswer, byteBuffer.capacity()
                        )
                    } catch (e: Exception) {
                        errorAggregator.error(
                            P2PMessageDeserializationException(
                                "Impossible to deserialize HAS_SEGMENT_ANSWER message",
                                cause = e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.CHUNKS_REQUEST -> {
                    try {
                        val chunksRequest = byteBuffer.asChunksRequest()
                        logDebug(LogScope.P2P) { "[MESSAGE][DOWN] CHUNKS_REQUEST connectionId:$connectionId track:${chunksRequest.track} segment:${chunksRequest.segment} requestId:${chunksRequest.requestId} chunkBatch:${chunksRequest.chunkBatch} isSafe:${chunksRequest.isSafe}" }
                        peerConnectionHandler.onChunkRequestMessage(
                            connectionId, chunksRequest, byteBuffer.capacity()
                        )
                    } catch (e: Exception) {
                        errorAggregator.error(
                            P2PMessageDeserializationException(
                                "Impossible to deserialize CHUNKS_REQUEST message",
                                cause = e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.HEARTBEAT -> {
                    try {
                        val heartbeat = byteBuffer.asHeartbeat()
                        logDebug(LogScope.P2P) { "[MESSAGE][DOWN] HEARTBEAT connectionId:$connectionId track:${heartbeat.track}" }

                        peerConnectionHandler.onHeartbeatMessage(
                            connectionId, heartbeat, byteBuffer.capacity()
                        )
                    } catch (e: Exception) {
                        errorAggregator.error(
                            P2PMessageDeserializationException(
                                "Impossible to deserialize HEARTBEAT message",
                                cause = e
                            )
                        )
                    }
                }
                P2PProtocolMessages.MessageType.CHUNK_MISSED -> {
                    try {
                        // CHUNK_MISSED carries the same 4-byte little-endian header as CHUNK but
                        // no payload, so nothing is borrowed from the pool or stored.
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val requestId = byteBuffer.short
                        val chunkIndex = byteBuffer.short

                        logDebug(LogScope.P2P) { "[DATA][DOWN] CHUNK_MISSED -> connectionId:$connectionId requestId:$requestId chunkIndex:$chunkIndex" }

                        peerConnectionHandler.onChunkMissed(
                            connectionId,
                            requestId,
                            chunkIndex
                        )

                    } catch (e: Exception) {
                        errorAggregator.error(
                            ChunkDeserializationException(
                                "WebRTC Buffer => capacity:${byteBuffer.capacity()} position:${byteBuffer.position()} remaining:${byteBuffer.remaining()} \n",
                                e
                            )
                        )
                    }
                }
                else -> {
                    // An unknown type is logged and reported, and the handler is not called.
                    logDebug(LogScope.P2P) { "[MESSAGE][DOWN] UNRECOGNIZED" }
                    errorAggregator.error(P2PMessageDeserializationException("Impossible to deserialize UNRECOGNIZED message"))
                }
            }
        } catch (e: Exception) {
            // Catches any failure the inner branches do not handle, including reading the message
            // type.
            errorAggregator.error(P2PMessageDeserializationException("Impossible to deserialize message", cause = e))
        }
    }

    /**
     * Passed straight on so the handler can resume sending once the channel's buffer has drained.
     */
    override fun onBufferAmountLow(connectionId: String) {
        peerConnectionHandler.onBufferAmountLow(connectionId)
    }

    /**
     * Must be called before offers flow, since it creates p2PProtocol and the signaling
     * connection. Calling it again with another peer id replaces the connection.
     */
    fun registerToSignaling(
        peerId: String,
        p2pProtocolVersion: String,
        p2pProtocolCompatibilityVersion: String,
        timeout: Int
    ) {
        // Runs before the same-peer check, so new protocol versions take effect even when the
        // signaling connection is kept.
        this.p2PProtocol = P2PProtocol(p2pProtocolVersion, p2pProtocolCompatibilityVersion)
        if (this.peerId == peerId) {
            return
        }
        logDebug(LogScope.SIGNALING) { "registerToSignaling -> peerId:$peerId protocolVersion:$p2pProtocolVersion compatibilityVersion:$p2pProtocolCompatibilityVersion timeout:$timeout" }
        // Closes the previous connection first so only one signaling connection at a time delivers
        // callbacks to this pool.
        this.signalingConnection?.close()
        this.signalingConnection = signalingConnectionFactory.openConnection(this, peerId)
        // peerId and timeout are stored only after openConnection returns.
        this.peerId = peerId
        this.timeout = timeout.toLong()
    }

    /**
     * Returns false if any channel to this remote peer is already pooled, whatever its state. True
     * means a channel was created and pooled, not that it is connected.
     */
    fun openDataChannel(remotePeerId: String): Boolean {
        if (dataChannelPool.values.firstOrNull { it.remotePeerId == remotePeerId } != null) {
            return false
        }

        logDebug(LogScope.P2P) { "[CONNECTION] OfferPeerDataChannel creating -> remotePeerId:$remotePeerId" }

        // The connection id comes from System.nanoTime. The pool passes itself as listener, so
        // offer, answer, open, timeout and data callbacks for this channel come back to this
        // class.
        OfferPeerDataChannel(
            peerConnectionFactory = peerConnectionFactory,
            context = context,
            timeout = timeout,
            peerDataChannelListener = this,
            remotePeerId = remotePeerId,
            connectionId = System.nanoTime().toString(),
            index = connectionNumberDispenser.next()
        ).apply {
            logDebug(LogScope.P2P) { "[CONNECTION] OfferPeerDataChannel created -> remotePeerId:$remotePeerId connectionId:$connectionId" }
            // Runs inside apply, so connectionId here is the property of the channel just built.
            dataChannelPool[connectionId] = this
        }

        return true
    }

    /**
     * Returns false when the store has no data for binaryDataId, when the chunk slot is null, when
     * no channel has connectionId, or when the send fails. chunkIndex is widened to Int to index
     * the chunks array.
     */
    fun sendChunk(connectionId: String, requestId: Short, chunkIndex: Short, binaryDataId: String): Boolean {
        logDebug(LogScope.P2P) { "[DATA][UP] Send Chunk -> connectionId:$connectionId requestId:$requestId chunkIndex:$chunkIndex binaryDataId:$binaryDataId" }
        var sent = false
        binaryDataStore.get(binaryDataId)?.apply {
            // The shared binaryBuffer is filled with the header and chunk bytes for each send, so
            // successive chunk sends reuse one allocation.
            this.chunks[chunkIndex.toInt()]?.also { byteBuffer ->
                sent = sendData(
                    connectionId,
                    binaryBuffer.put(requestId, chunkIndex, byteBuffer)
                )
            }
        }
        return sent
    }

    /**
     * Synchronized with appendStatsAnalytics so the counter updates here and the
     * snapshot-and-reset there never interleave.
     */
    @Synchronized
    private fun onTimeout(channel: PeerDataChannel) {
        logDebug(LogScope.P2P) { "[CONNECTION][TIMEOUT] type:${channel.javaClass.simpleName} connectionId:${channel.connectionId} remotePeerId:${channel.remotePeerId}" }

        // Any channel that is not an OfferPeerDataChannel counts as an answer timeout.
        when (channel) {
            is OfferPeerDataChannel -> offerTimeout++
            else -> answerTimeout++
        }

        // The four SDP checks are independent, so one timed-out channel can increase several of
        // these counters.
        if (channel.hasLocalDescription) {
            timeoutLocalSdp++
        }

        if (channel.hasRemoteDescription) {
            timeoutRemoteSdp++
        }

        if (channel.hasLocalDescriptionWithStun) {
            timeoutLocalSdpWithStun++
        }

        if (channel.hasRemoteDescriptionWithStun) {
            timeoutRemoteSdpWithStun++
        }

        // Example: an offer channel that times out in HAVE_LOCAL_OFFER, with ICE connection
        // CHECKING and gathering COMPLETE, increases offerTimeout, unansweredOffer,
        // timeoutCheckingConnection and timeoutCompleteIce.
        when (channel.signalingState) {
            PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> unansweredOffer++
            else -> {}
        }

        // ICE connection states other than NEW, CHECKING and FAILED are not counted.
        when (channel.iceConnectionState) {
            PeerConnection.IceConnectionState.NEW -> timeoutNewConnection++
            PeerConnection.IceConnectionState.CHECKING -> timeoutCheckingConnection++
            PeerConnection.IceConnectionState.FAILED -> timeoutFailedConnection++
            else -> {}
        }

        when (channel.iceGatheringState) {
            PeerConnection.IceGatheringState.NEW -> timeoutNewIce++
            PeerConnection.IceGatheringState.GATHERING -> timeoutGatheringIce++
            PeerConnection.IceGatheringState.COMPLETE -> timeoutCompleteIce++
            else -> {}
        }
    }

    /**
     * Builds one HAS_SEGMENT_ANSWER buffer and sends it to every pooled channel, whatever its
     * state. A failure on one channel is reported and does not stop the others.
     */
    fun broadcastHasRequestAnswer(
        track: Long, segment: Long, size: Int, hash: Int, isTrusted: Boolean, isPushed: Boolean
    ) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Broadcast HAS_SEGMENT_ANSWER -> track:$track segment:$segment size:$size hash:$hash isTrusted:$isTrusted isPushed:$isPushed" }
        sendData(P2PProtocolMessages.HasSegmentAnswer.newBuilder().setIsPushed(isPushed).setSegmentInfo(
            P2PProtocolMessages.SegmentInfo.newBuilder().setTrack(track).setSegment(segment).setSize(size).setHash(hash).setIsTrusted(isTrusted)
                .build()
        ).toBuffer())
    }

    /**
     * Broadcast counterpart of sendHasSegmentRequest, sent to every pooled channel.
     */
    fun broadcastHasSegmentRequest(track: Long, segment: Long) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Broadcast HAS_SEGMENT_REQUEST -> track:$track segment:$segment" }
        sendData(P2PProtocolMessages.HasSegmentRequest.newBuilder().setTrack(track).setSegment(segment).toBuffer())
    }

    /**
     * Broadcast counterpart of sendHeartbeat, sent to every pooled channel.
     */
    fun broadcastHeartBeat(track: Long) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Broadcast HEARTBEAT -> track:$track" }
        sendData(P2PProtocolMessages.Heartbeat.newBuilder().setTrack(track).toBuffer())
    }

    /**
     * Called by an answer channel once its local SDP exists. The answer is relayed through
     * signaling; if it cannot be sent, the channel is torn down.
     */
    override fun onAnswerReady(
        remotePeerId: String,
        connectionId: String,
        accepted: Boolean,
        protocolVersion: Version,
        sessionDescription: String
    ) {
        try {
            logDebug(LogScope.P2P) { "[CONNECTION] Answer ready -> remotePeerId:$remotePeerId connectionId:$connectionId accepted:$accepted" }
            logDebug(LogScope.P2P) { "[CONNECTION] Local SDP -> $sessionDescription" }
            // Only a true result counts as sent. A false result, or a null because signaling is
            // not yet open, leads to onChannelFailure, which closes the channel and notifies the
            // handler.
            if (signalingConnection?.sendAnswer(
                    remotePeerId, connectionId, accepted, protocolVersion, sessionDescription
                ) != true
            ) {
                logDebug(LogScope.P2P) { "[CONNECTION] Answer sent -> remotePeerId:$remotePeerId connectionId:$connectionId accepted:$accepted" }
                onChannelFailure(connectionId, remotePeerId)
            }
        } catch (e: Exception) {
            errorAggregator.error(e)
            onChannelFailure(connectionId, remotePeerId)
        }
    }

    /**
     * Called by signaling when a remote peer answers one of this pool's offers.
     */
    override fun onAnswerReceived(
        remotePeerId: String,
        connectionId: String,
        accepted: Boolean,
        protocolVersion: Version,
        sessionDescription: String?
    ) {
        try {
            logDebug(LogScope.P2P) { "[CONNECTION] Answer received -> remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion accepted:$accepted" }
            logDebug(LogScope.P2P) { "[CONNECTION] Remote SDP -> $sessionDescription" }

            // Only an accepted answer that has an SDP and targets an offer channel completes the
            // handshake. A refusal, a missing SDP or an answer channel under that id closes the
            // channel and reports the peer as declined.
            dataChannelPool[connectionId]?.also {
                if (accepted && sessionDescription != null && it is OfferPeerDataChannel) {
                    it.onAnswer(sessionDescription, protocolVersion)
                } else {
                    closeDataChannel(connectionId)
                    peerConnectionHandler.onConnectionDeclined(remotePeerId)
                }
            } ?: run {
                // No channel under this id means it was already closed, for example by a timeout,
                // so the answer is only counted.
                logDebug(LogScope.P2P) { "[CONNECTION] Late Answer received -> remotePeerId:$remotePeerId connectionId:$connectionId accepted:$accepted" }

                lateMessage.getAndIncrement()
            }
        } catch (e: Exception) {
            errorAggregator.error(e)
            onChannelFailure(connectionId, remotePeerId)
        }
    }

    /**
     * The handler is told of the disconnect in finally, so it hears about it even when closing
     * throws.
     */
    override fun onChannelDisconnect(connectionId: String, remotePeerId: String) {
        try {
            logDebug(LogScope.P2P) { "[CONNECTION] PeerConnection disconnected -> remotePeerId:$remotePeerId connectionId:$connectionId" }

            closeDataChannel(connectionId)
        } catch (e: Exception) {
            errorAggregator.error(e)
        } finally {
            peerConnectionHandler.onDisconnect(connectionId)
        }
    }

    /**
     * Notifies the handler first. When peerConnectionDetails is set, stats are then gathered in
     * the background and reported later through onGatheredStats.
     */
    override fun onChannelOpen(
        connectionId: String,
        remotePeerId: String,
        protocolVersion: Version,
        isInitiator: Boolean,
        connectionTime: Long
    ) {
        logDebug(LogScope.P2P) { "[CONNECTION] PeerConnection opened -> remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion details:disabled" }

        peerConnectionHandler.onConnectionOpen(
            connectionId, remotePeerId, protocolVersion, isInitiator, connectionTime
        )

        if (peerConnectionDetails) {
            GlobalScope.launch(context + supervisor) {
                // After the delay the channel is looked up again; if it was closed in the
                // meantime, the coroutine ends without reporting.
                delay(peerConnectionDetailsDelay)

                try {
                    val dataChannel = dataChannelPool[connectionId] ?: return@launch
                    // withTimeout throws TimeoutCancellationException when describe() runs past
                    // peerConnectionDetailsTimeout. That is an Exception, so the catch below
                    // handles it like any other failure.
                    val details = withTimeout(peerConnectionDetailsTimeout) {
                        dataChannel.describe()
                    }
                    logDebug(LogScope.P2P) { "[CONNECTION] PeerConnection stats gathered -> remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion details:$details" }

                    peerConnectionHandler.onGatheredStats(connectionId, details)
                } catch (e: Exception) {
                    log(LogLevel.ERROR, LogScope.P2P, e) { "[CONNECTION] PeerConnection stats gathering failed -> remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion" }

                    // On any failure the channel is removed and closed directly, without the
                    // logConnectionClosed step that closeDataChannel launches.
                    dataChannelPool.remove(connectionId)?.close()

                    handleException(e)
                }
            }
        }
    }

    /**
     * Called when a channel reaches its timeout. The handler is notified in finally with the
     * remote peer id, even if counting or closing throws.
     */
    override fun onChannelTimeout(connectionId: String, remotePeerId: String) {
        try {
            logDebug(LogScope.P2P) { "[CONNECTION][TIMEOUT] PeerConnection timeout -> remotePeerId:$remotePeerId connectionId:$connectionId" }
            // Counting must come before closeDataChannel, which removes the channel from the pool
            // and would make this lookup return null.
            dataChannelPool[connectionId]?.also {
                onTimeout(it)
            }
            closeDataChannel(connectionId)
        } catch (e: Exception) {
            errorAggregator.error(e)
        } finally {
            peerConnectionHandler.onConnectionTimeout(remotePeerId)
        }
    }

    /**
     * Called by an offer channel once its local SDP exists. The offer goes out with the local
     * protocol version.
     */
    override fun onOfferReady(remotePeerId: String, connectionId: String, sessionDescription: String) {
        try {
            logDebug(LogScope.P2P) { "[CONNECTION] Offer ready -> remotePeerId:$remotePeerId connectionId:$connectionId" }
            logDebug(LogScope.P2P) { "[CONNECTION] Local SDP -> $sessionDescription" }
            // As with answers, only a true result counts as sent. A false or null result, or an
            // exception, closes the channel and reports a failure.
            if (signalingConnection?.sendOffer(
                    remotePeerId, connectionId, p2PProtocol.version, sessionDescription
                ) != true
            ) {
                logDebug(LogScope.P2P) { "[CONNECTION] Offer sent -> remotePeerId:$remotePeerId connectionId:$connectionId" }
                onChannelFailure(connectionId, remotePeerId)
            }
        } catch (e: Exception) {
            errorAggregator.error(e)
            onChannelFailure(connectionId, remotePeerId)
        }
    }

    /**
     * Called by signaling for each incoming offer. Every refusal is answered through sendAnswer
     * with accepted=false and no SDP.
     */
    override fun onOfferReceived(
        remotePeerId: String,
        connectionId: String,
        protocolVersion: Version,
        sessionDescription: String?
    ) {
        offer.incrementAndGet()
        logDebug(LogScope.P2P) { "[CONNECTION] Offer received -> remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion" }
        logDebug(LogScope.P2P) { "[CONNECTION] Remote SDK -> $sessionDescription" }
        when {
            // An offer without an SDP cannot be answered, so it is refused before versions are
            // compared.
            sessionDescription == null -> {
                logDebug(LogScope.P2P) { "[CONNECTION] Offer refused no remote SDP -> remotePeerId:$remotePeerId connectionId:$connectionId" }

                signalingConnection?.sendAnswer(
                    remotePeerId, connectionId, false, p2PProtocol.version, null
                )
            }
            // The double negative means compatible versions enter this branch and incompatible
            // ones fall through to else.
            !p2PProtocol.isNotCompatible(protocolVersion) -> {

                when {
                    // A connection id already in the pool is refused rather than replacing that
                    // channel.
                    dataChannelPool.containsKey(connectionId) -> {
                        logDebug(LogScope.P2P) { "[CONNECTION] Offer refused, duplicate connectionId -> remotePeerId:$remotePeerId connectionId:$connectionId" }
                        signalingConnection?.sendAnswer(
                            remotePeerId, connectionId, false, p2PProtocol.version, null
                        )
                    }
                    // A second channel to a peer that already has one is refused, matching the
                    // check in openDataChannel.
                    dataChannelPool.values.firstOrNull { it.remotePeerId == remotePeerId } != null -> {
                        logDebug(LogScope.P2P) { "[CONNECTION] Offer refused, duplicate remotePeerId -> remotePeerId:$remotePeerId connectionId:$connectionId" }
                        signalingConnection?.sendAnswer(
                            remotePeerId, connectionId, false, p2PProtocol.version, null
                        )
                    }
                    else -> {
                        // The handler decides whether to accept. That decision runs in a coroutine
                        // under the supervisor, and the channel is pooled only after the handler
                        // agrees.
                        GlobalScope.launch(context + supervisor) {
                            try {
                                if (peerConnectionHandler.onOfferReceived(
                                        remotePeerId
                                    )
                                ) {
                                    logDebug(LogScope.P2P) { "[CONNECTION] AnswerPeerConnection created -> remotePeerId:$remotePeerId connectionId:$connectionId" }
                                    // The new channel uses p2PProtocol.matchingVersion of the
                                    // remote version, not the local version.
                                    dataChannelPool[connectionId] = AnswerPeerDataChannel(
                                        protocolVersion = p2PProtocol.matchingVersion(
                                            protocolVersion
                                        ),
                                        peerConnectionFactory = peerConnectionFactory,
                                        remoteSessionDescription = sessionDescription,
                                        context = context,
                                        timeout = timeout,
                                        peerDataChannelListener = this@PeerDataChannelPool,
                                        remotePeerId = remotePeerId,
                                        connectionId = connectionId,
                                        index = connectionNumberDispenser.next()
                                    )
                                } else {
                                    logDebug(LogScope.P2P) { "[CONNECTION] Offer refused by the Peer-Agent -> remotePeerId:$remotePeerId connectionId:$connectionId" }
                                    signalingConnection?.sendAnswer(
                                        remotePeerId, connectionId, false, p2PProtocol.version, null
                                    )
                                }
                            } catch (e: Exception) {
                                // Any failure while asking the handler or building the channel is
                                // reported and answered as a refusal.
                                errorAggregator.error(e)
                                signalingConnection?.sendAnswer(
                                    remotePeerId, connectionId, false, p2PProtocol.version, null
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Incompatible versions are refused, and both local and remote versions are
                // logged.
                logDebug(LogScope.P2P) { "[CONNECTION] Offer refused incompatible protocol version -> remotePeerId:$remotePeerId connectionId:$connectionId localProtocolVersion:${p2PProtocol.version} remoteProtocolVersion:$protocolVersion" }

                signalingConnection?.sendAnswer(
                    remotePeerId, connectionId, false, p2PProtocol.version, null
                )
            }
        }
    }

    /**
     * Sends only the 4-byte requestId and chunkIndex header, written into the shared binaryBuffer.
     * Returns the result of sendData.
     */
    fun sendChunkMissed(connectionId: String, requestId: Short, chunkIndex: Short): Boolean {
        logDebug(LogScope.P2P) { "[DATA][UP] Send ChunkMissed -> connectionId:$connectionId requestId:$requestId chunkIndex:$chunkIndex" }
        return sendData(connectionId, binaryBuffer.putChunkMissed(requestId, chunkIndex))
    }

    /**
     * Sends one CHUNKS_REQUEST to a single channel. A send failure is reported to errorAggregator
     * and not returned.
     */
    fun sendChunkRequest(
        connectionId: String,
        track: Long,
        segment: Long,
        requestId: Int,
        chunkBatch: String,
        isSafe: Boolean
    ) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Send CHUNKS_REQUEST -> connectionId:$connectionId track:$track segment:$segment requestId:$requestId chunkBatch:$chunkBatch isSafe:$isSafe" }
        sendData(connectionId, P2PProtocolMessages.ChunksRequest.newBuilder().setTrack(track).setSegment(segment).setRequestId(requestId).setChunkBatch(chunkBatch).setIsSafe(isSafe).toBuffer())
    }

    /**
     * Single-channel HAS_SEGMENT_REQUEST. An unknown connection id sends nothing.
     */
    fun sendHasSegmentRequest(connectionId: String, track: Long, segment: Long) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Send HAS_SEGMENT_REQUEST -> track:$track" }
        sendData(connectionId, P2PProtocolMessages.HasSegmentRequest.newBuilder().setTrack(track).setSegment(segment).toBuffer())
    }

    /**
     * Single-channel HAS_SEGMENT_ANSWER, built the same way as the broadcast version.
     */
    fun sendHasSegmentRequestAnswer(
        connectionId: String,
        track: Long,
        segment: Long,
        size: Int,
        hash: Int,
        isTrusted: Boolean,
        isPushed: Boolean
    ) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Send HAS_SEGMENT_ANSWER -> connectionId:$connectionId track:$track segment:$segment size:$size hash:$hash isTrusted:$isTrusted isPushed:$isPushed" }
        sendData(connectionId,
            P2PProtocolMessages.HasSegmentAnswer.newBuilder().setIsPushed(isPushed).setSegmentInfo(
                P2PProtocolMessages.SegmentInfo.newBuilder().setTrack(track).setSegment(
                    segment
                ).setSize(size).setHash(hash).setIsTrusted(isTrusted).build()
            ).toBuffer()
        )
    }

    /**
     * Single-channel HEARTBEAT. An unknown connection id sends nothing.
     */
    fun sendHeartbeat(connectionId: String, track: Long) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Send HEARTBEAT -> track:$track" }
        sendData(
            connectionId,
            P2PProtocolMessages.Heartbeat.newBuilder()
                .setTrack(track)
                .toBuffer()
        )
    }

    /**
     * The protocol version is sent in its serialized form, which the receiving side turns back
     * into a Version with Version.from.
     */
    fun sendInfo(
        connectionId: String,
        platform: String,
        property: String,
        uaName: String,
        uaOs: String,
        analyticsToken: String,
        p2pProtocolVersion: Version
    ) {
        logDebug(LogScope.P2P) { "[MESSAGE][UP] Send INFO -> connectionId:$connectionId platform:android property:$property uaName:native uaOs:android analyticsToken:$analyticsToken p2pProtocolVersion:$p2pProtocolVersion" }
        sendData(
            connectionId,
            P2PProtocolMessages.Info.newBuilder()
                .setPlatform(platform)
                .setProperty(property)
                .setUaName(uaName)
                .setUaOs(uaOs)
                .setAnalyticsToken(analyticsToken)
                .setP2PProtocolVersion(p2pProtocolVersion.serialized)
                .toBuffer()
        )
    }

    /**
     * Returns 0 when no channel has this connection id.
     */
    fun getBufferedAmount(connectionId: String): Long {
        return dataChannelPool[connectionId]?.bufferedAmount ?: 0L
    }

    /**
     * Removing the channel first means later lookups miss it, so late answers are counted and
     * sends return false. Its close logging runs in a coroutine under the supervisor. An unknown
     * id does nothing.
     */
    fun closeDataChannel(connectionId: String) {
        dataChannelPool.remove(
            connectionId
        )?.also { channel ->
            GlobalScope.launch(context + supervisor) {
                channel.logConnectionClosed(connectionId)
            }
        }
    }

    /**
     * Writes the counters into the "peers" section of the stats payload and then zeroes them. Each
     * report therefore covers only the period since the previous call.
     */
    @Synchronized
    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.insert("peers") {
            put(
                "offerTimeout", offerTimeout
            )
            put(
                "answerTimeout", answerTimeout
            )
            put(
                "timeoutLocalSdp", timeoutLocalSdp
            )
            put(
                "timeoutRemoteSdp", timeoutRemoteSdp
            )
            put(
                "timeoutLocalSdpWithStun", timeoutLocalSdpWithStun
            )
            put(
                "timeoutRemoteSdpWithStun", timeoutRemoteSdpWithStun
            )
            put(
                "timeoutNewConnection", timeoutNewConnection
            )
            put(
                "timeoutCheckingConnection", timeoutCheckingConnection
            )
            put(
                "timeoutFailedConnection", timeoutFailedConnection
            )
            put(
                "timeoutNewIce", timeoutNewIce
            )
            put(
                "timeoutGatheringIce", timeoutGatheringIce
            )
            put(
                "timeoutCompleteIce", timeoutCompleteIce
            )
            // The two atomic counters are read and cleared in one step, unlike the volatile fields
            // that are reset below.
            put(
                "lateMessage", lateMessage.getAndReset()
            )
            put(
                "offer", offer.getAndReset()
            )
        }
        // Resets happen inside the same synchronized call as the reads, so a timeout counted by
        // onTimeout cannot be lost between them.
        offerTimeout = 0
        answerTimeout = 0
        timeoutLocalSdp = 0
        timeoutRemoteSdp = 0
        timeoutLocalSdpWithStun = 0
        timeoutRemoteSdpWithStun = 0
        timeoutNewConnection = 0
        timeoutCheckingConnection = 0
        timeoutFailedConnection = 0
        timeoutNewIce = 0
        timeoutGatheringIce = 0
        timeoutCompleteIce = 0
    }

    /**
     * Cancels pending coroutines first, then closes signaling so no new offers or answers arrive.
     * It then closes and forgets every channel, and disposes the factory only after the channels
     * built from it are closed.
     */
    override fun close() {
        supervisor.cancel()
        signalingConnection?.close()
        dataChannelPool.values.forEach(PeerDataChannel::close)
        dataChannelPool.clear()
        peerConnectionFactory.dispose()
    }

    /**
     * Rewinds the shared buffer so each channel in a broadcast is handed the data from its first
     * byte, wherever an earlier send left the position.
     */
    private fun DataChannel.Buffer.reset(): DataChannel.Buffer {
        this.data.position(0)
        return this
    }

    /**
     * Closes the channel and then reports the failure to the handler in finally, so the handler
     * hears of it even if closing throws.
     */
    private fun onChannelFailure(connectionId: String, remotePeerId: String) {
        try {
            closeDataChannel(connectionId)
        } catch (e: Exception) {
            errorAggregator.error(e)
        } finally {
            peerConnectionHandler.onConnectionFailed(remotePeerId)
        }
    }

    /**
     * Returns false when no channel has this id or when send throws. The exception is then
     * reported as a WebRTCSendingException.
     */
    private fun sendData(connectionId: String, buffer: DataChannel.Buffer): Boolean {
        var sent = false
        try {
            dataChannelPool[connectionId]?.also { peerDataChannel ->
                sent = peerDataChannel.send(buffer)
            }
        } catch (e: Exception) {
            errorAggregator.error(
                WebRTCSendingException(
                    cause = e
                )
            )
        }
        return sent
    }

    /**
     * Sends one buffer to every pooled channel, rewinding it before each send. Each failure is
     * reported separately and the loop moves on to the next channel.
     */
    private fun sendData(buffer: DataChannel.Buffer) {
        dataChannelPool.values.forEach {
            try {
                it.send(buffer.reset())
            } catch (e: Exception) {
                errorAggregator.error(
                    WebRTCSendingException(
                        cause = e
                    )
                )
            }
        }
    }
}
