/*
 * Runs a loopback HttpServer as the CDN, serving a master playlist, one variant and one segment.
 * It then starts a WebServer on a free port with the manifest, fallback segment and redirect
 * executors, in that order. Each test calls startProxy once and then talks only to the proxy,
 * through a client that never follows redirects. The CDN's port is fixed when the server is
 * created, so manifests and expected URLs can embed cdnOrigin before anything starts.
 */
package io.dravoza.dna.core.proxy

import com.sun.net.httpserver.HttpServer
import io.dravoza.dna.core.analytics.CdnAnalyticsReporter
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.proxy.server.WebServer
import io.dravoza.dna.core.stream.ManifestProxyRequestExecutor
import io.dravoza.dna.core.stream.hls.AbsoluteUrlLineProcessor
import io.dravoza.dna.core.stream.hls.HlsManifestService
import io.dravoza.dna.core.stream.hls.IgnoreLineProcessor
import io.dravoza.dna.core.stream.hls.MainManifestProcessor
import io.dravoza.dna.core.stream.hls.PlaylistManifestProcessor
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The local web server the player reads the stream from, with the executors registerProxyBean
 * chains while no peer is running: manifests are fetched from the CDN and rewritten, segments come
 * straight from the CDN (fallback), or the player is redirected to it. The CDN is a local stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocalProxyCdnPathTest {

    /**
     * Bytes cycle through 0 to 250, so a truncated, shifted or reordered copy fails the exact
     * array comparison.
     */
    private val segment = ByteArray(4096) { (it % 251).toByte() }
    /**
     * Port 0 lets the system pick a free port at creation, and a backlog of 0 takes the system
     * default.
     */
    private val cdn = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val cdnOrigin get() = "http://127.0.0.1:${cdn.address.port}"
    /**
     * Redirects are not followed, so the 302 and its Location header reach the assertions instead
     * of a second request to the CDN.
     */
    private val client = OkHttpClient.Builder().followRedirects(false).readTimeout(10, TimeUnit.SECONDS).build()
    private var webServer: WebServer? = null

    /**
     * The body is built on each request and its exact length is sent as Content-Length; closing
     * the stream through use ends the exchange.
     */
    private fun serve(path: String, contentType: String, body: () -> ByteArray) {
        cdn.createContext(path) { exchange ->
            val bytes = body()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * Runs at most once per test: createContext rejects a path that is already registered, and an
     * HttpServer can be started only once.
     */
    private fun startProxy(fallbackEnabled: Boolean): Int {
        // The variant is listed as an absolute CDN URL, so its rewrite to a proxy path can be
        // observed.
        serve("/live/master.m3u8", "application/vnd.apple.mpegurl") {
            "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n$cdnOrigin/live/low.m3u8\n".toByteArray()
        }
        // The segment is named relative to the variant, and the test expects that name to pass
        // through unchanged.
        serve("/live/low.m3u8", "application/vnd.apple.mpegurl") {
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg1.ts\n#EXT-X-ENDLIST\n".toByteArray()
        }
        serve("/live/seg1.ts", "video/mp2t") { segment }
        cdn.start()

        // One TargetUrlManager, built on the master URL, is shared by the request factory and by
        // the manifest and redirect executors.
        val targetUrlManager = TargetUrlManager(HttpUrl.parse("$cdnOrigin/live/master.m3u8")!!)
        val proxyRequestFactory = ProxyRequestFactory(targetUrlManager)
        val absoluteUrlLineProcessor = AbsoluteUrlLineProcessor()
        val manifestService = HlsManifestService(
            null,
            MainManifestProcessor(absoluteUrlLineProcessor, IgnoreLineProcessor()),
            PlaylistManifestProcessor(absoluteUrlLineProcessor, null)
        )
        val cdnClient = OkHttpClient()
        // Binds a throwaway loopback socket only to learn a free port, then releases it so
        // WebServer can bind it.
        val proxyPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val server = WebServer(
            arrayListOf(
                ManifestProxyRequestExecutor(cdnClient, manifestService, proxyRequestFactory, targetUrlManager, StreamFormat.HLS),
                FallbackSegmentProxyRequestExecutor(
                    cdnClient, proxyRequestFactory, StreamFormat.HLS,
                    CdnAnalyticsReporter(StateManager {}), null, fallbackEnabled
                ),
                RedirectProxyRequestExecutor(targetUrlManager)
            ),
            Dispatchers.IO,
            proxyPort
        )
        webServer = server
        server.start()
        return proxyPort
    }

    /**
     * pathAndQuery is appended as given to the proxy origin; the caller must close the returned
     * response.
     */
    private fun get(port: Int, pathAndQuery: String) = client.newCall(
        Request.Builder().url("http://127.0.0.1:$port$pathAndQuery").build()
    ).execute()

    @After
    fun stop() {
        webServer?.close()
        cdn.stop(0)
    }

    @Test
    fun manifestsAreRewrittenAndSegmentsComeFromTheCdnThroughTheProxy() {
        val port = startProxy(fallbackEnabled = true)

        val master = get(port, "/live/master.m3u8").use { it.body()!!.string() }
        // single fails if no line, or more than one line, starts with the variant path.
        val variant = master.lines().single { it.startsWith("/live/low.m3u8") }
        // The absolute CDN url now points at the proxy, its origin kept in dnaOrigin.
        assertEquals("/live/low.m3u8?dnaOrigin=http%3A%2F%2F127.0.0.1%3A${cdn.address.port}", variant)

        // Requests the rewritten path with its dnaOrigin query, as a player following the master
        // playlist would.
        val playlist = get(port, variant).use { it.body()!!.string() }
        assertTrue(playlist, playlist.lines().contains("seg1.ts"))

        get(port, "/live/seg1.ts").use { response ->
            assertEquals(200, response.code())
            assertArrayEquals(segment, response.body()!!.bytes())
        }
    }

    @Test
    fun withoutTheFallbackTheSegmentIsRedirectedToTheCdn() {
        val port = startProxy(fallbackEnabled = false)

        get(port, "/live/seg1.ts").use { response ->
            assertEquals(302, response.code())
            // The Location keeps the requested path and replaces the origin with the CDN's.
            assertEquals("$cdnOrigin/live/seg1.ts", response.header("Location"))
        }
    }

    @Test
    fun theRedirectKeepsThePlusAndTheEncodedCharactersOfThePath() {
        // A decoded %3F would start a query and a decoded %2F would add a path segment, so the
        // path must reach Location exactly as it was requested.
        val port = startProxy(fallbackEnabled = false)

        get(port, "/live/a+b%3F1%2F2.ts").use { response ->
            assertEquals("$cdnOrigin/live/a+b%3F1%2F2.ts", response.header("Location"))
        }
    }

    @Test
    fun aRedirectOnAKeptAliveConnectionHasAnEmptyBody() {
        // OkHttp keeps the connection for reuse, so the redirect must frame its body correctly,
        // and reading that body must end at once with an empty string.
        val port = startProxy(fallbackEnabled = false)

        get(port, "/live/seg1.ts").use { response -> assertEquals("", response.body()!!.string()) }
    }
}
