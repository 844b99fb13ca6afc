/*
 * Runs DnaClient sessions against a local backend server and a local CDN HttpServer, with
 * TestPlayer supplying playback position, buffered ranges and the play event. startStream calls
 * activate with a key, builds and starts the client, and keeps it for teardown. play fetches the
 * client's manifest URL with OkHttp. Each test then polls the backend's recorded requests to check
 * the order of activation, configuration and stats calls and the client's resulting State.
 */
package io.dravoza.dna.core

import android.app.Application
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.dna.DnaBackendServer

/**
 * The session a stream opens, as the video player starts the client: the SDK's backend is the
 * stand-in on 127.0.0.1 (the standin.dna.url setting), the CDN a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DnaSessionTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * DnaClient.initializer is static, so its value is kept here and put back in stopServers.
     */
    private val defaultInitializer = DnaClient.initializer
    /**
     * The backend starts as each test instance is built and is stopped in stopServers.
     */
    private val backend = DnaBackendServer().start()
    private lateinit var cdn: HttpServer
    /**
     * Kept so stopServers can close the client a test started; it stays null when no client was
     * started.
     */
    private var client: DnaClient? = null

    @Before
    fun startCdn() {
        cdn = cdn()
    }

    @After
    fun stopServers() {
        client?.close()
        DnaClient.initializer = defaultInitializer
        backend.stop()
        cdn.stop(0)
    }

    /**
     * The client starts on the local CDN's playlist; its manifestUrl is what play fetches.
     */
    private fun startStream(key: String, contentId: String, player: TestPlayer): DnaClient {
        activate(context, key)
        return DnaClient.newBuilder().context(context).playerInteractor(player).qosModule(player)
                .property("default").contentId(contentId)
                .start(Uri.parse("http://127.0.0.1:${cdn.address.port}/live/master.m3u8"))
                .also { client = it }
    }

    /**
     * Returns the manifest body read through the client's URL with a new OkHttpClient.
     */
    private fun play(client: DnaClient): String =
            OkHttpClient().newCall(Request.Builder().url(client.manifestUrl.toString()).build()).execute()
                    .use { it.body()!!.string() }

    /**
     * The paths of the requests the backend recorded, in the order it received them.
     */
    private fun paths() = backend.requests().map { it["path"].asString }

    @Test
    fun playbackStartActivatesTheSessionWithTheBackendAndItsAnalyticsReachIt() {
        val player = TestPlayer()
        val client = startStream("qos-panel-key", "live-ici-1", player)
        assertEquals("localhost", client.manifestUrl.host)
        assertTrue(play(client).contains("seg1.ts"))

        player.plays()
        idleUntil { paths().contains("/klara/qos-panel/stats") }

        // The first four requests come in this order: activation, router, native config, injected
        // config.
        assertEquals(listOf("/distributor/delivery-client-activation", "/router/az",
                "/zones/eu-west-1/distributor/v1/config/native", "/zones/eu-west-1/distributor/v1/injectedConf2"),
                paths().take(4))
        // The third request, the native config call, carries in its body the key, the content id
        // and the app's package name.
        val activation = backend.requests()[2]["body"].asJsonObject
        assertEquals("qos-panel-key", activation["dravozaKey"].asString)
        assertEquals("live-ici-1", activation["content"].asString)
        assertEquals(context.packageName, activation["bundleId"].asString)
        // The customer's injected configuration makes this session a QoS tester: the P2P part stays
        // off and the stats, QoS included, go out with the token the activation gave.
        val stats = backend.requests().first { it["path"].asString.endsWith("/stats") }
        // The stats carry the same authorization value as the fourth request, the injected config
        // call.
        assertEquals(backend.requests()[3]["authorization"], stats["authorization"])
        assertTrue(stats["body"].asJsonObject["qosTester"].asBoolean)
        assertEquals("qos-panel", stats["body"].asJsonObject["sdkConfLabel"].asString)
        assertEquals(State.QOS_TESTER, client.state())
    }

    @Test
    fun theStatsCountOnlyTheLoadedMediaAheadOfThePlaybackPositionAsBufferHealth() {
        // 10 s loaded from the start, played up to 4 s
        val player = TestPlayer(4_000L, listOf(TimeRange(0L, 10_000L)))
        play(startStream("qos-panel-key", "live-ici-1", player))
        player.plays()
        // most stats carry no sample: they go out more often than the buffer is sampled
        val sampled = { backend.requests().filter { it["path"].asString.endsWith("/stats") }
                .map { it["body"].asJsonObject["qos"].asJsonObject["sampledBufferHealth"].asDouble }.firstOrNull { it > 0 } }
        idleUntil { sampled() != null }
        // Worked: 10 000 ms loaded minus the 4 000 ms position leaves 6 000 ms ahead, reported as
        // 6.0.
        assertEquals(6.0, sampled()!!, 0.0)
    }

    @Test
    fun playbackStartingAfterTheTenSecondFallbackLoadDoesNotLoadTheSessionAgain() {
        val player = TestPlayer()
        val client = startStream("qos-panel-key", "live-ici-1", player)
        // Play has not started yet; up to 25 s are allowed for the session to reach QOS_TESTER
        // through the fallback load after ten seconds.
        idleUntil(25_000) { client.state() == State.QOS_TESTER }

        player.plays()
        // Two more seconds of polling give a second load time to show up.
        val end = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > end }
        // The native config was asked for only once, although play started after the fallback
        // load.
        assertEquals(1, paths().count { it.endsWith("/config/native") })
    }

    @Test
    fun aContentTheBackendDoesNotActivateEndsTheSessionOffAndTheStreamStaysOnTheCdn() {
        val player = TestPlayer()
        // The backend does not activate "other-content", so the session must end switched off.
        val client = startStream("qos-panel-key", "other-content", player)

        player.plays()
        // The session is switched off by the activation threshold once play starts.
        idleUntil { client.state() == State.DISABLED_BY_ACTIVATION_THRESHOLD }

        // No configuration is asked for, and the proxy still serves the CDN's playlist.
        assertTrue(paths().none { it.endsWith("injectedConf2") })
        assertTrue(play(client).contains("seg1.ts"))
    }
}
