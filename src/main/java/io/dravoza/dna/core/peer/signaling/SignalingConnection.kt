/*
 * Keeps a WebSocket to the signaling endpoint, sends serialized offers and answers over it, and
 * passes received binary messages to the listener. The constructor opens the first socket, and
 * OkHttp then drives the rest through the callbacks on this listener. onOpen notifies the handler
 * and restarts the backoff. onFailure drops the socket and schedules a reconnect after the next
 * backoff delay. The current socket is held in an atomic reference that is shared by the send
 * calls, the callbacks, the reconnect coroutine and close.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.peer.Version
import io.dravoza.dna.schemas.SignalingMessages

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

internal class SignalingConnection(
        private val webSocketFactory: WebSocket.Factory,
        private val signalingHandler: SignalingHandler,
        private val messageSerializer: MessageSerializer,
        private val errorAggregator: ErrorAggregator,
        private val signalingListener: SignalingListener,
        private val context: CoroutineContext,
        private val delaySequence: Sequence<Long>,
        private val signalingUrl: HttpUrl,
        private val peerId: String
) : WebSocketListener(), AutoCloseable {

    /**
     * Parent of the reconnect coroutines; close cancels it, which abandons reconnects still
     * waiting in their delay.
     */
    private val supervisor = SupervisorJob()

    /**
     * Delays are in milliseconds, since they go to delay(Long). Each consecutive failure takes the
     * next value, and onOpen swaps in a fresh iterator. For example, with 1000, 2000, 4000, two
     * failures in a row wait 1000 ms and then 2000 ms, and after a successful open the next
     * failure waits 1000 ms again.
     */
    private var exponentialBackoff = delaySequence.iterator()

    /**
     * Holds the socket in use, or null after close, or after that socket failed or began closing.
     */
    private val webSocketRef = AtomicReference<WebSocket>()

    init {
        val webSocket = webSocketFactory.newWebSocket(Request.Builder().url(signalingUrl).build(), this)
        // No socket is held yet, so cancel does nothing here; the same swap in the reconnect path
        // cancels any socket installed in the meantime.
        webSocketRef.getAndSet(webSocket)?.cancel()
    }

    // Writes a debug log in the signaling scope; the message is only built when debug logging is enabled
    private inline fun dnaLogD(message: () -> String) {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val fullLog = Logger.logBuilder.makeFullLog(level, message(), null, arrayOf(LogScope.SIGNALING))
            Logger.sink.write(level, "[DNA]", fullLog)
        }
    }

    /**
     * Returns false when no socket is held; OkHttp's send also returns false once the socket is
     * closing or its outgoing buffer is full.
     */
    private fun send(element: ByteString): Boolean {
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.SEND, signalingUrl.toString(), element)
        return webSocketRef.get()?.send(element) ?: false
    }

    fun sendAnswer(remotePeerId: String,
                   connectionId: String,
                   accepted: Boolean,
                   protocolVersion: Version,
                   sessionDescription: String?
    ): Boolean {
        dnaLogD { "Sending answer -> peerId:$peerId remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion accepted:$accepted" }
        // The serializer receives the remote peer id before this peer's own id. The result only
        // says whether the bytes were queued.
        return send(messageSerializer.serializeAnswer(remotePeerId, peerId, connectionId, accepted, protocolVersion, sessionDescription))
    }

    fun sendOffer(remotePeerId: String,
                  connectionId: String,
                  protocolVersion: Version,
                  sessionDescription: String
    ): Boolean {
        dnaLogD { "Sending offer -> peerId:$peerId remotePeerId:$remotePeerId connectionId:$connectionId protocolVersion:$protocolVersion" }
        // Same argument order as the answer. A false result means nothing was queued on a socket.
        return send(messageSerializer.serializeOffer(remotePeerId, peerId, connectionId, protocolVersion, sessionDescription))
    }

    @Synchronized
    override fun close() {
        supervisor.cancel()
        // The reference is cleared before closing, so send returns false from here on; 1000 is the
        // normal-closure code.
        webSocketRef.getAndSet(null)?.close(1000, "bye")
    }

    override fun onOpen(webSocket: WebSocket, response: Response?) {
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.OPEN, signalingUrl.toString(), response)
        // The token query parameter is stripped so that it does not end up in the log.
        dnaLogD { "Signaling connection open -> peerId:$peerId signalingUrl:${signalingUrl.newBuilder().removeAllQueryParameters("token").build()}" }
        signalingHandler.onConnect()
        exponentialBackoff = delaySequence.iterator()
    }

    override fun onMessage(webSocket: WebSocket, text: String?) {
        // Text frames are only logged; only binary frames are dispatched.
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.RECV, signalingUrl.toString(), text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString?) {
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.RECV, signalingUrl.toString(), bytes)
        bytes?.let {
            // Empty frames are ignored.
            if (it.size > 0) {
                try {
                    messageSerializer.deserialize(it).run {
                        // Any type other than OFFER is handled as an answer.
                        if (type == SignalingMessages.ConnectionMessage.Type.OFFER) {
                            signalingListener.onOfferReceived(senderId, connectionId, protocolVersion, sdp)
                        } else {
                            signalingListener.onAnswerReceived(senderId, connectionId, accepted, protocolVersion, sdp)
                        }
                    }
                } catch (exception: Exception) {
                    // Errors from deserializing or from the listener are reported, and the socket
                    // stays open.
                    errorAggregator.error(exception)
                }
            }
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable?, response: Response?) {
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.ERROR, signalingUrl.toString(), t?.toString())
        dnaLogD { "Signaling connection force closed" }
        // The reference is cleared only if the failed socket is still current, so a newer socket
        // is kept.
        webSocketRef.compareAndSet(webSocket, null)
        signalingHandler.onDisconnect()
        // Reconnect after the next backoff delay
        GlobalScope.launch(context + supervisor) {
            val next = exponentialBackoff.next()
            dnaLogD { "Reopen signaling connection in $next" }
            delay(next)
            val newWebSocket = webSocketFactory.newWebSocket(Request.Builder().url(signalingUrl).build(), this@SignalingConnection)
            webSocketRef.getAndSet(newWebSocket)?.cancel()
        }
    }

    /**
     * The peer started closing: the socket is dropped from use and answered with a normal close;
     * onClosed then reports the disconnect.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String?) {
        webSocketRef.compareAndSet(webSocket, null)
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String?) {
        QALogging.Signaling.logSignalingMessage(QALogging.Signaling.SignalingMsgType.CLOSE, signalingUrl.toString(), reason)
        signalingHandler.onDisconnect()
    }
}
