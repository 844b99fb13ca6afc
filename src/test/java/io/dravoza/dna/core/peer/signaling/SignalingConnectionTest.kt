/*
 * Robolectric tests of what the signaling connection tells the peer agent's script. A call
 * executor stub queues every script call it is given, and the tests read that queue. One test
 * closes the server socket before connecting. The other accepts a WebSocket handshake by hand and
 * sends a close frame right away. The connection must report connected and then disconnected, or
 * only disconnected when it cannot connect.
 */
package io.dravoza.dna.core.peer.signaling

import android.webkit.ValueCallback
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.js.JavaScriptInterpreter
import io.dravoza.dna.core.peer.Version
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the peer agent's script is told of the signaling socket, the server a local stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignalingConnectionTest {

    /**
     * Script calls arrive on connection threads; the blocking queue lets the test wait for them in
     * order.
     */
    private val calls = LinkedBlockingQueue<String>()
    /**
     * A loopback socket bound to a free port, whose port goes into the signaling URL.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())

    private fun connect() = SignalingConnection(
        OkHttpClient(),
        SignalingHandler(object : CallExecutor {
            override fun register(javaScriptInterpreter: JavaScriptInterpreter) {}
            // Only the fire-and-forget calls are recorded; the other executor methods do nothing.
            override fun execute(call: String) { calls.add(call) }
            override suspend fun executeString(call: String): String? = null
            override fun postString(call: String, resultCallback: ValueCallback<String>) {}
            override fun close() {}
        }),
        MessageSerializer(SdpEncoder()), ErrorAggregator(),
        object : SignalingListener {
            override fun onOfferReceived(remotePeerId: String, connectionId: String, protocolVersion: Version, sessionDescription: String?) {}
            override fun onAnswerReceived(remotePeerId: String, connectionId: String, accepted: Boolean, protocolVersion: Version, sessionDescription: String?) {}
        },
        Dispatchers.IO, generateSequence { 60_000L },
        HttpUrl.parse("http://127.0.0.1:${server.localPort}/signaling/")!!, "peer-1"
    )

    /**
     * Waits up to 10 seconds for the next script call and returns null on timeout.
     */
    private fun next() = calls.poll(10, TimeUnit.SECONDS)

    @After
    fun stop() = server.close()

    @Test
    fun aSocketThatFailsTellsTheScriptItIsDisconnected() {
        // With the socket closed, the connection attempt fails.
        server.close()
        connect().use { assertEquals("Panama.signalingDisconnected();", next()) }
    }

    @Test
    fun aCloseFromTheServerIsAnsweredAndTellsTheScriptItIsDisconnected() {
        // The daemon thread plays the server, so it cannot keep the JVM alive if the test ends
        // early.
        thread(isDaemon = true) {
            server.accept().use { socket ->
                val key = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1).lineSequence()
                    .first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
                // The accept value the WebSocket handshake requires: Base64 of the SHA-1 of the
                // key joined with the protocol's fixed GUID.
                val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest("${key}258EAFA5-E914-47DA-95CA-C5AB0DC85B11".toByteArray()))
                socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
                    "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
                // A close frame with code 1000, then the socket stays open until the client closes it.
                socket.getOutputStream().write(byteArrayOf(0x88.toByte(), 2, 0x03, 0xE8.toByte()))
                // Drains input until the client closes its end, which read() signals with -1.
                while (socket.getInputStream().read() != -1) Unit
            }
        }
        // use() closes the connection when the block ends, which lets the server thread's read
        // loop end.
        connect().use {
            assertEquals("Panama.signalingConnected();", next())
            assertEquals("Panama.signalingDisconnected();", next())
        }
    }
}
