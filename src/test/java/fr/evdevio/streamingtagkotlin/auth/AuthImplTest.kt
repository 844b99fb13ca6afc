/*
 * Calls AuthImpl.requestSession against a JDK HttpServer on an ephemeral loopback port. Its /auth
 * handler records each request path and replies with the status and body fields the test set
 * beforehand. The request helper spins the main looper until the callback delivers an answer, and
 * each test then checks how that answer was built. ContextHolder is given the application before
 * any request is made.
 */
package fr.evdevio.streamingtagkotlin.auth

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponseType
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The eStat session request: the auth answer read from the server, and the generated answer
 * when the server gives an error with a body that is not an auth answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AuthImplTest {

    /**
     * Recreated for each test on port 0, so the OS picks a free port and the URL is read back from
     * server.address.
     */
    private lateinit var server: HttpServer
    /**
     * The status and body of the next reply; a test sets them before it calls request.
     */
    private var status = 200
    private var body = ""
    /**
     * Every path the handler received, in order, used to check that the serial is appended to the
     * URL.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The body length is sent as the content length before the write, so the client reads
        // exactly these bytes; the use block closes the stream, which ends the exchange.
        server.createContext("/auth") { exchange ->
            paths += exchange.requestURI.path
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun request(serial: String): AuthResponse {
        val url = "http://localhost:${server.address.port}/auth"
        var result: AuthResponse? = null
        AuthImpl(url).requestSession(serial) { result = it }
        // Idles the main looper every 20 ms for at most 10 s, so a callback delivered through it
        // can run; a result still null after that fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("no auth answer")
    }

    @Test
    fun serverAnswerGivesItsCollectHostAndVisitorId() {
        // The body is a pipe-separated list of key=value pairs; the quoted cmsVI value is expected
        // back without its quotes.
        body = "access=full|host=http://localhost:1/collect|cmsVI=\"4242\""
        val response = request("serial-1")
        assertEquals(listOf("/auth/serial-1"), paths)
        assertEquals(AuthResponseType.PROVIDED, response.responseType)
        assertEquals(AuthAccessType.FULL, response.access)
        assertEquals("http://localhost:1/collect", response.collectUri.toString())
        assertEquals("4242", response.cmsVI)
    }

    @Test
    fun errorWithMalformedBodyGivesGeneratedAnswer() {
        status = 503
        body = "unavailable"
        val response = request("serial-2")
        assertEquals(AuthResponseType.GENERATED, response.responseType)
        assertEquals(AuthAccessType.FULL, response.access)
        // A 503 with an unparseable body still gives full access, with a collect address on
        // localhost port 8089 that the server never sent.
        assertEquals("http://localhost:8089/estat/collect", response.collectUri.toString())
    }
}
