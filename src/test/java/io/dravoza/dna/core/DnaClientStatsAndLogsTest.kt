package io.dravoza.dna.core

import android.app.Application
import android.net.Uri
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
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import standin.dna.DnaBackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The client's stats and logs while the player streams through the local proxy, started as the
 * video player starts it. The SDK's backend is the stand-in on 127.0.0.1 (the standin.dna.url
 * setting), whose configuration makes the session a QoS tester; the CDN is a local stand-in too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DnaClientStatsAndLogsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Captured at construction so restore() can put back the initializer that activate() replaces.
     */
    private val defaultInitializer = DnaClient.initializer
    private val servers = mutableListOf<HttpServer>()
    private lateinit var backend: DnaBackendServer
    /**
     * 4096 bytes holding the repeating pattern i % 251, so a truncated or reordered segment would
     * not compare equal in length or content.
     */
    private val segment = ByteArray(4096) { (it % 251).toByte() }
    private var client: DnaClient? = null

    @Before
    fun activation() {
        // The backend must be up before activate() runs, because activation talks to it.
        backend = DnaBackendServer().start()
        activate(context, "qos-panel-key")
    }

    @After
    fun restore() {
        client?.close()
        DnaClient.initializer = defaultInitializer
        // Puts the global log level back to ERROR, since startStream() raises it to DEBUG.
        Logger.LOG_LEVEL = LogLevel.ERROR
        backend.stop()
        servers.forEach { it.stop(0) }
    }

    private fun server(handle: (HttpExchange) -> Unit): Int {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/") { handle(it) }
        httpServer.start()
        servers += httpServer
        return httpServer.address.port
    }

    private fun startStream(): DnaClient {
        // The CDN answers the master path with a one-segment playlist and every other path with
        // the 4096-byte segment.
        val cdnPort = server { exchange ->
            val bytes = when (exchange.requestURI.path) {
                "/live/master.m3u8" -> "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg1.ts\n".toByteArray()
                else -> segment
            }
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The same object serves as both the player interactor and the QoS module, so its PLAYING
        // change reaches the client through both roles.
        val player = TestPlayer()
        return DnaClient.newBuilder()
                .context(context)
                .playerInteractor(player)
                .qosModule(player)
                .latency(30)
                .logLevel(LogLevel.DEBUG)
                .property("default")
                .contentId("live-ici-1")
                .start(Uri.parse("http://127.0.0.1:$cdnPort/live/master.m3u8"))
                .also { client = it; player.plays() }
    }

    private fun play(client: DnaClient, path: String): ByteArray {
        // Only the path of the proxy URL is swapped, so the host, port and query the client chose
        // are kept.
        val url = client.manifestUrl.buildUpon().path(path).build().toString()
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }
    }

    @Test
    fun theStatsViewShowsTheStateAndTheBytesTheProxyFetchedFromTheCdn() {
        val client = startStream()
        play(client, "/live/master.m3u8")
        // The segment must come back through the proxy at its full 4096 bytes.
        assertEquals(segment.size, play(client, "/live/seg1.ts").size)
        // The stats must reach QOS_TESTER, the state the backend's configuration gives, before the
        // view is checked.
        idleUntil { client.state() == State.QOS_TESTER }

        val view = StatsView(context)
        val cdn = view.findViewById<TextView>(R.id.cdnTextView)
        // The manager feeds the view from the client's stats. The finally block stops it even when
        // the wait below times out.
        val manager = StreamStatsManager(10L, client, view)
        try {
            // About 4096 bytes, plus the short playlist, come to 4.1 kB in decimal units with one
            // decimal place.
            idleUntil { cdn.text.toString() == "CDN: 4.1 kB" }
        } finally {
            manager.stop()
        }
        // No peer agent answers here, so peers, P2P bytes and upload stay at zero.
        assertEquals("P2P: 0 B", view.findViewById<TextView>(R.id.dnaTextView).text.toString())
        assertEquals("Upload: 0 B", view.findViewById<TextView>(R.id.uploadTextView).text.toString())
        assertEquals("Peers: 0", view.findViewById<TextView>(R.id.peerCountTextView).text.toString())
        // With 0 bytes over P2P, the offload share is 0.0 %.
        assertEquals("Offload: 0.0 %", view.findViewById<TextView>(R.id.offloadTextView).text.toString())
        assertEquals(State.QOS_TESTER.description,
                view.findViewById<TextView>(R.id.activationChronometer).text.toString())
    }

    @Test
    fun atThePlayersDebugLevelTheClientLogsToTheConsoleAndQaEntriesStayOffInThisBuild() {
        // Clearing the captured log first means only this test's lines are searched.
        ShadowLog.clear()
        val client = startStream()
        val manifest = play(client, "/live/master.m3u8").toString(Charsets.UTF_8)
        // A QA playback entry is attempted here; the assertion below requires that it leaves no
        // "[qa]" line.
        QALogging.Media.logPlaybackState(PlaybackState.PLAYING)

        idleUntil { client.state() == State.QOS_TESTER }
        val lines = ShadowLog.getLogsForTag(Logger.TAG).map { it.msg }
        // On failure, the assertion message lists every captured line.
        assertTrue(lines.toString(), lines.any { it.contains("[misc] : [STATE] DNA_ACCESS_REQUESTED -> QOS_TESTER") })
        // QA_ENABLED is false: no QA entry, and no QA interceptor rewrites the CDN answers.
        assertTrue(lines.none { it.contains("[qa]") })
        // A null return means no QA interceptor was added to the builder.
        assertNull(QALogging.HTTP.registerQAHTTPInterceptorIfRelevant(OkHttpClient.Builder()))
        // The playlist reached the player unchanged, still naming seg1.ts.
        assertTrue(manifest, manifest.lines().contains("seg1.ts"))
    }
}
