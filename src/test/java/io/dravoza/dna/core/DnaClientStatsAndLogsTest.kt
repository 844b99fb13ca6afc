package io.dravoza.dna.core

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.utils.R
import io.dravoza.dna.utils.stats.StatsView
import io.dravoza.dna.utils.stats.StreamStatsManager
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The client's stats and logs while the player streams through the local proxy, started as the
 * video player starts it. The activation backend is a stand-in on 127.0.0.1 (the initializer's
 * backendUrl setting) that holds its answer, so the client runs; the CDN is a local stand-in too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DnaClientStatsAndLogsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val defaultInitializer = DnaClient.initializer
    private val servers = mutableListOf<HttpServer>()
    private val release = CountDownLatch(1)
    private val segment = ByteArray(4096) { (it % 251).toByte() }
    private var client: DnaClient? = null

    @Before
    fun pendingActivation() {
        val backendPort = server { release.await() }
        DnaClient.initializer = DnaClientInitializer(
                backendUrl = "http://127.0.0.1:$backendPort/distributor/delivery-client-activation")
    }

    @After
    fun restore() {
        client?.close()
        DnaClient.initializer = defaultInitializer
        Logger.LOG_LEVEL = LogLevel.ERROR
        release.countDown()
        servers.forEach { it.stop(0) }
    }

    private fun server(handle: (HttpExchange) -> Unit): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        servers += s
        return s.address.port
    }

    private fun startStream(): DnaClient {
        val cdnPort = server { exchange ->
            val bytes = when (exchange.requestURI.path) {
                "/live/master.m3u8" -> "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg1.ts\n".toByteArray()
                else -> segment
            }
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        return DnaClient.newBuilder()
                .context(context)
                .latency(30)
                .logLevel(LogLevel.DEBUG)
                .property("default")
                .start(Uri.parse("http://127.0.0.1:$cdnPort/live/master.m3u8"))
                .also { client = it }
    }

    private fun play(client: DnaClient, path: String): ByteArray {
        val url = client.manifestUrl.buildUpon().path(path).build().toString()
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun theStatsViewShowsTheStateAndTheBytesTheProxyFetchedFromTheCdn() {
        val client = startStream()
        play(client, "/live/master.m3u8")
        assertEquals(segment.size, play(client, "/live/seg1.ts").size)

        val view = StatsView(context)
        val cdn = view.findViewById<TextView>(R.id.cdnTextView)
        val manager = StreamStatsManager(10L, client, view)
        try {
            idleUntil { cdn.text.toString() == "CDN: 4.1 kB" }
        } finally {
            manager.stop()
        }
        // No peer agent answers here, so peers, P2P bytes and upload stay at zero.
        assertEquals("P2P: 0 B", view.findViewById<TextView>(R.id.dnaTextView).text.toString())
        assertEquals("Upload: 0 B", view.findViewById<TextView>(R.id.uploadTextView).text.toString())
        assertEquals("Peers: 0", view.findViewById<TextView>(R.id.peerCountTextView).text.toString())
        assertEquals("Offload: 0.0 %", view.findViewById<TextView>(R.id.offloadTextView).text.toString())
        assertEquals(State.DNA_ACCESS_GRANTED.description,
                view.findViewById<TextView>(R.id.activationChronometer).text.toString())
    }

    @Test
    fun atThePlayersDebugLevelTheClientLogsToTheConsoleAndQaEntriesStayOffInThisBuild() {
        ShadowLog.clear()
        val client = startStream()
        val manifest = play(client, "/live/master.m3u8").toString(Charsets.UTF_8)
        QALogging.Media.logPlaybackState(PlaybackState.PLAYING)

        val lines = ShadowLog.getLogsForTag(Logger.TAG).map { it.msg }
        assertTrue(lines.toString(), lines.any { it.contains("[misc] : [STATE] DNA_ACCESS_REQUESTED -> DNA_ACCESS_GRANTED") })
        // QA_ENABLED is false: no QA entry, and no QA interceptor rewrites the CDN answers.
        assertTrue(lines.none { it.contains("[qa]") })
        assertNull(QALogging.HTTP.registerQAHTTPInterceptorIfRelevant(OkHttpClient.Builder()))
        assertTrue(manifest, manifest.lines().contains("seg1.ts"))
    }
}
