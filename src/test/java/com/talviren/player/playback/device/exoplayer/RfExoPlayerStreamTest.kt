/*
 * Plays audio through RfExoPlayer from a local HTTP server that serves one WAV file, and checks
 * the state reported after each command. Each test builds the player with a coroutine scope of the
 * unconfined, main and io dispatchers. It issues play, pause and stop inside runBlocking. It then
 * polls getState while advancing Robolectric's paused main looper, because loading runs on other
 * threads and the state changes land on the main looper. The second test also checks that resuming
 * a paused programme holds a wake lock again.
 */
package com.talviren.player.playback.device.exoplayer

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.sun.net.httpserver.HttpServer
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.Logger
import com.talviren.player.utils.DESC_EXTRA_MEDIA_TYPE
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RfExoPlayerStreamTest {

    private lateinit var server: HttpServer

    @Before
    fun serveStream() {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds the stubs folder.
        val wav = File("stubs/standin/data/audio/live.wav").readBytes()
        // Port 0 lets the system pick a free port, which the tests read back from
        // server.address.port; a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/live.wav") { exchange ->
                exchange.responseHeaders.add("Content-Type", "audio/wav")
                // The length is sent before the body, so the response is fixed-length rather than
                // chunked.
                exchange.sendResponseHeaders(200, wav.size.toLong())
                exchange.responseBody.use { it.write(wav) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun newPlayer(): RfExoPlayer {
        val scope = PlayerCoroutineScope(
            PlayerCoroutineDispatcherProvider.unconfined,
            PlayerCoroutineDispatcherProvider.main,
            PlayerCoroutineDispatcherProvider.io
        )
        return RfExoPlayer.getInstance(
            RuntimeEnvironment.getApplication(), scope, ServiceConfiguration.Builder().build(), Logger(false, false)
        )
    }

    private fun waitForState(player: RfExoPlayer, state: Int) {
        // Waits at most 15 s of real time. Each round advances the main looper by 20 ms and sleeps
        // 20 ms so loader threads can progress. If time runs out, the final assertion reports the
        // state actually reached.
        val end = System.currentTimeMillis() + 15_000
        while (player.getState() != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(state, player.getState())
    }

    @Test
    fun `a live stream plays, pauses and stops`() {
        val player = newPlayer()
        val media = MediaDescriptionCompat.Builder()
            .setMediaId("live")
            .setMediaUri(Uri.parse("http://127.0.0.1:${server.address.port}/live.wav"))
            .build()

        // The live item carries no media-type extra and is started with a position of −1.
        runBlocking { player.play(media, -1L) }
        waitForState(player, PlaybackStateCompat.STATE_PLAYING)

        runBlocking { player.pause() }
        waitForState(player, PlaybackStateCompat.STATE_PAUSED)

        runBlocking { player.stop(shouldNotify = true, keepPosition = false) }
        waitForState(player, PlaybackStateCompat.STATE_STOPPED)
    }

    @Test
    fun `a paused programme resumed with play holds the wake lock again`() {
        val player = newPlayer()
        val programme = MediaDescriptionCompat.Builder()
            .setMediaId("aod")
            .setMediaUri(Uri.parse("http://127.0.0.1:${server.address.port}/live.wav"))
            .setExtras(Bundle().apply { putInt(DESC_EXTRA_MEDIA_TYPE, 0x100) })
            .build()

        // Unlike the live item, the programme carries the media type in its extras and starts at
        // position 0.
        runBlocking { player.play(programme, 0L) }
        waitForState(player, PlaybackStateCompat.STATE_PLAYING)
        runBlocking { player.pause() }
        waitForState(player, PlaybackStateCompat.STATE_PAUSED)

        // play with no arguments resumes the paused item instead of loading a new one.
        runBlocking { player.play() }
        waitForState(player, PlaybackStateCompat.STATE_PLAYING)
        // The latest wake lock must be held after the resume, so one released on pause has been
        // acquired again.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        // Stops the player before stopServer closes the stream it reads.
        runBlocking { player.stop(shouldNotify = true, keepPosition = false) }
    }
}
