/*
 * Robolectric tests of the client the player builds for each stream, under two activation
 * outcomes. When the activation backend is unreachable, the client hands back the CDN URL
 * untouched and its stats report the disabled and then the terminated state. When the backend
 * holds its answer, activation stays pending and the client routes the stream through its
 * localhost proxy. The proxy rewrites variant URLs there. The latch lets that held handler return
 * once the test ends.
 */
package io.dravoza.dna.core

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The client the player starts for a stream. The activation backend is a port on 127.0.0.1 nobody
 * listens on, handed in through the initializer's backendUrl setting: the SDK ends off, so the
 * player gets the plain CDN URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DnaClientTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Saved so restore() can undo the initializer each test installs.
     */
    private val defaultInitializer = DnaClient.initializer

    private val servers = mutableListOf<HttpServer>()
    /**
     * The held backend handler blocks on this latch; restore() opens it so the handler thread can
     * finish before the servers stop.
     */
    private val release = CountDownLatch(1)

    @After
    fun restore() {
        DnaClient.initializer = defaultInitializer
        release.countDown()
        servers.forEach { it.stop(0) }
    }

    /**
     * Each server handles only the given path prefix and is recorded so restore() can stop it.
     */
    private fun server(path: String, handle: (com.sun.net.httpserver.HttpExchange) -> Unit): Int {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext(path) { handle(it) }
        httpServer.start()
        servers += httpServer
        return httpServer.address.port
    }

    private fun activateAgainstUnreachableBackend() {
        // Binds a free loopback port and closes it at once, leaving a port that nothing listens
        // on.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val initializer = DnaClientInitializer(backendUrl = "http://127.0.0.1:$port/distributor/delivery-client-activation")
        val result = AtomicReference<DnaClientInitizationStatus?>(null)
        initializer.initializeApp(context, "test-dc-key") { result.set(it) }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 seconds, idling the main looper each round so a status posted there
        // can arrive.
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! fails the test if no status arrived before the deadline.
        assertFalse(result.get()!!.activated)
        DnaClient.initializer = initializer
    }

    @Test
    fun withoutActivationTheStreamUsesThePlainCdnUrlAndStatsTellItIsOff() {
        activateAgainstUnreachableBackend()
        // This host is never contacted; the URL only has to come back unchanged.
        val cdnUrl = "https://cdn.example/live/master.m3u8?token=abc"

        val client = DnaClient.newBuilder()
                .context(context)
                .latency(30)
                .property("default")
                .contentId("content-1")
                .start(Uri.parse(cdnUrl))

        // The whole URL is returned as given, query token included, with no proxy in between.
        assertEquals(cdnUrl, client.manifestUrl.toString())

        val states = mutableListOf<State>()
        val callback = object : InformationCallback {
            override fun onInformation(state: State, cdn: Long, dna: Long, upload: Long, peers: Int) {
                states += state
                // Every report must carry zero CDN, P2P and upload bytes and zero peers.
                assertEquals(listOf(0L, 0L, 0L), listOf(cdn, dna, upload))
                assertEquals(0, peers)
            }
        }
        client.fetchStats(callback)
        client.close()
        // A second close() must not throw.
        client.close()
        client.fetchStats(callback)

        // Exactly two reports arrive, in order: disabled before close, terminated after.
        assertEquals(listOf(State.DISABLED_BY_DC_DISABLED, State.TERMINATED), states)
    }

    @Test
    fun whileActivationIsPendingTheStreamGoesThroughTheLocalProxy() {
        // The stand-in backend holds its answer, so activation stays pending, which counts as on.
        val backendPort = server("/distributor/delivery-client-activation") { release.await() }
        DnaClient.initializer = DnaClientInitializer(backendUrl = "http://127.0.0.1:$backendPort/distributor/delivery-client-activation")
        val cdnPort = server("/live/master.m3u8") { exchange ->
            val bytes = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nhttp://127.0.0.1:${exchange.localAddress.port}/live/low.m3u8\n".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        // No latency, property or content id is set; the proxy URL is expected with only a context
        // and a player.
        val client = DnaClient.newBuilder().context(context).playerInteractor(TestPlayer())
                .start(Uri.parse("http://127.0.0.1:$cdnPort/live/master.m3u8"))
        try {
            val local = client.manifestUrl
            // A pending activation is enough for the proxy: the host becomes localhost while the
            // path is kept.
            assertEquals("localhost", local.host)
            assertEquals("/live/master.m3u8", local.path)
            val master = OkHttpClient().newCall(Request.Builder().url(local.toString()).build()).execute()
                    .use { it.body()!!.string() }
            // The variant's CDN origin moved into dnaOrigin, so the player asks the proxy for it.
            assertEquals("/live/low.m3u8?dnaOrigin=http%3A%2F%2F127.0.0.1%3A$cdnPort", master.lines()[2])
        } finally {
            client.close()
        }
    }
}
