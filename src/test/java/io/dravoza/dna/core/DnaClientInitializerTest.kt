package io.dravoza.dna.core

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The DNA client's activation at start: the backend is a local stand-in on 127.0.0.1 (or a port
 * nobody listens on), handed in through DnaClientInitializer's backendUrl setting. Whenever the
 * SDK does not end activated, the player keeps the plain CDN URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DnaClientInitializerTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null
    /**
     * Holds the last posted body; the handler writes it on the server's thread while the test
     * reads it on its own, hence the atomic reference.
     */
    private val received = AtomicReference<JSONObject?>(null)

    @After
    fun stopServer() {
        server?.stop(0)
    }

    /** A stand-in activation backend that records the posted body and answers [answer]. */
    private fun standIn(answer: String): String {
        // Port 0 lets the OS choose a free port; a backlog of 0 leaves the queue length to the
        // system default.
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/distributor/delivery-client-activation") { exchange ->
            received.set(JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        httpServer.start()
        server = httpServer
        // The URL uses the port the OS actually assigned, read back from the started server.
        return "http://127.0.0.1:${httpServer.address.port}/distributor/delivery-client-activation"
    }

    private fun unreachableUrl(): String {
        // Binds a free loopback port and closes it right away, so the URL points at a port nothing
        // is listening on.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        return "http://127.0.0.1:$port/distributor/delivery-client-activation"
    }

    private fun initialize(initializer: DnaClientInitializer): DnaClientInitizationStatus {
        val result = AtomicReference<DnaClientInitizationStatus?>(null)
        initializer.initializeApp(context, "test-dc-key") { result.set(it) }
        // Polls for at most 10 seconds. Each round idles the main looper, so any callback the
        // initializer posts there can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A listener that never fires within the deadline fails the test instead of returning
        // null.
        return result.get() ?: throw AssertionError("the listener was not called")
    }

    @Test
    fun unreachableBackendKeepsTheClientOffSoThePlainCdnPathIsUsed() {
        val initializer = DnaClientInitializer(backendUrl = unreachableUrl())

        val status = initialize(initializer)

        assertEquals(DnaClientInitStatusBackend.FAILED, status.backendStatus)
        // Without a backend answer the native library is not even tried.
        assertEquals(DnaClientInitStatusLibLoad.NOT_DONE, status.libStatus)
        assertFalse(status.activated)
        assertFalse(initializer.activated())
    }

    @Test
    fun backendYesPostsTheKeyButWithoutTheNativeLibraryTheClientStaysOff() {
        val initializer = DnaClientInitializer(backendUrl = standIn("""{"activateDeliveryClient": true}"""))

        val status = initialize(initializer)

        val body = received.get()!!
        assertEquals("test-dc-key", body.getString("dcKey"))
        assertEquals("android", body.getString("platform"))
        assertEquals(context.packageName, body.getString("bundleId"))
        assertEquals(DnaClientInitStatusBackend.YES, status.backendStatus)
        // The WebRTC shared library cannot be loaded on this host: activation ends off.
        assertEquals(DnaClientInitStatusLibLoad.FAILED, status.libStatus)
        assertFalse(initializer.activated())
    }

    @Test
    fun aNonBooleanActivationAnswerCountsAsABackendFailure() {
        // The flag arrives as the JSON string "true", not the boolean true.
        val initializer = DnaClientInitializer(backendUrl = standIn("""{"activateDeliveryClient": "true"}"""))

        val status = initialize(initializer)

        assertEquals(DnaClientInitStatusBackend.FAILED, status.backendStatus)
        assertFalse(status.activated)
    }
}
