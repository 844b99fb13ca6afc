package io.dravoza.dna.core

import android.content.Context
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The player as the integrator hands it in: its position and its playback states. */
internal class TestPlayer(private val position: Long = 0L, private val loaded: List<TimeRange> = emptyList()) : QosModule(), PlayerInteractor {
    override fun loadedTimeRanges() = loaded
    override fun playbackTime() = position
    fun plays() = playbackStateChange(PlaybackState.PLAYING)
}

internal fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("timed out", condition())
}

/**
 * Runs the SDK activation with [key] against the backend the standin.dna.url setting names, and
 * makes it the clients' initializer. The host cannot load the WebRTC library: the loader reports it
 * loaded.
 */
internal fun activate(context: Context, key: String) {
    val initializer = DnaClientInitializer(libLoader = object : LibLoader {
        override fun loadNativeIfNeeded(context: Context) = true
    })
    val status = AtomicReference<DnaClientInitizationStatus?>(null)
    initializer.initializeApp(context, key) { status.set(it) }
    idleUntil { status.get() != null }
    DnaClient.initializer = initializer
}

/** A CDN on 127.0.0.1 serving a live playlist under /live/ and 2 kB segments. */
internal fun cdn(): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/live/") { exchange ->
        val bytes = if (exchange.requestURI.path.endsWith(".m3u8"))
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg1.ts\n".toByteArray() else ByteArray(2048)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    start()
}

/** The state the client's stats report (they may answer on another thread). */
internal fun DnaClient.state(): State {
    val result = AtomicReference<State?>(null)
    fetchStats(object : InformationCallback {
        override fun onInformation(state: State, cdn: Long, dna: Long, upload: Long, peers: Int) = result.set(state)
    })
    idleUntil { result.get() != null }
    return result.get()!!
}
