/*
 * Sends tracker events to a JDK HttpServer on a free loopback port and checks the query parameters
 * of each request. setUp builds a PROD tracker and then swaps its private kirbyApi field, by
 * reflection, for a KirbyApi whose base URL is the local server. The server's handler thread turns
 * each query into a map and adds it to the hits queue. Tests take the hits in order with nextHit,
 * so each assertion follows the order of the sends.
 */
package com.talviren.android.kirbytracker

import com.sun.net.httpserver.HttpServer
import com.talviren.android.kirbytracker.internal.KirbyApi
import com.talviren.android.kirbytracker.internal.utils.HttpClientProvider
import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Drives KirbyTracker against a local HTTP server on 127.0.0.1 that records the query of each hit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KirbyTrackerTest {

    /**
     * A new server is created for each test and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    /**
     * The handler thread adds and the test thread polls, so a thread-safe blocking queue carries
     * the hand-off.
     */
    private val hits = LinkedBlockingQueue<Map<String, String>>()
    private lateinit var tracker: KirbyTracker

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A missing query becomes an empty map. Each pair is split at its first "=", and only
        // values are URL-decoded. For example "libelle=direct&id_locale=12" gives {libelle=direct,
        // id_locale=12}, and a repeated key keeps its last value.
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            hits.add(query)
            // A length of -1 sends no body, and close ends the exchange.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        tracker = KirbyTracker(context, KirbySource.FRANCE_BLEU_ANDROID, KirbyEnvironment.PROD, false)
        // The environments are fixed production hosts: the test points the tracker's API client at
        // the local server instead.
        val local = KirbyApi(
            source = KirbySource.FRANCE_BLEU_ANDROID,
            deviceUuid = tracker.getDeviceId(),
            baseUrl = "http://127.0.0.1:${server.address.port}/",
            kirbyClientProvider = HttpClientProvider("test-agent", false)
        )
        // Uses the tracker's own device id, so device_uuid in each hit matches getDeviceId. A
        // rename of the field makes this throw NoSuchFieldException.
        KirbyTracker::class.java.getDeclaredField("kirbyApi").apply { isAccessible = true }.set(tracker, local)
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
    }

    /**
     * Waits up to 10 s for the next hit and then fails with IllegalStateException.
     */
    private fun nextHit() = hits.poll(10, TimeUnit.SECONDS) ?: error("no hit received")

    /**
     * stationLocaleId 12 is expected back as id_locale "12". versionCode 71 is expected as
     * version_code "71".
     */
    private fun liveItem(eventType: EventType) = KirbyTrackableLiveItem(
        versionName = "7.1", versionCode = 71, showId = "show-1", stationId = 4, stationLocaleId = 12,
        userUuid = "user-1", eventType = eventType, contentType = ContentType.AUDIO,
        mediaLabel = "direct", channelName = "ici Alsace", showName = "Le matin", diffusionName = "Lundi",
        webRadioId = "wr-9", businessRef = "br-3"
    )

    @Test
    fun livePlayThenPauseSendsTheFieldsAndThePreviousEvent() {
        tracker.sendLivePlay(liveItem(EventType.PLAY))
        // Absence within 300 ms is taken to mean that nothing was sent.
        assertNull("nothing is sent while disabled", hits.poll(300, TimeUnit.MILLISECONDS))

        tracker.isEnabled = true
        tracker.sendLivePlay(liveItem(EventType.PLAY))
        tracker.sendLivePlay(liveItem(EventType.PAUSE))

        val play = nextHit()
        assertEquals("media_play", play["type_evenement"])
        // The send made while disabled left no previous event behind, so the first hit has none.
        assertNull(play["type_evenement_precedent"])
        assertEquals("live", play["format_contenu"])
        assertEquals("show-1", play["id_emission"])
        assertEquals("12", play["id_locale"])
        assertEquals("user-1", play["user_uuid"])
        assertEquals("direct", play["libelle"])
        assertEquals("wr-9", play["id_webradio"])
        assertEquals("br-3", play["br_emission"])
        assertEquals("71", play["version_code"])
        assertEquals("7.1", play["version_name"])
        // A fixed value that comes from no field of the item.
        assertEquals("en_attendant_taxo", play["category"])
        assertEquals(tracker.getDeviceId(), play["device_uuid"])

        val pause = nextHit()
        assertEquals("media_pause", pause["type_evenement"])
        // The tracker carries the earlier PLAY forward as the previous event of the PAUSE.
        assertEquals("media_play", pause["type_evenement_precedent"])
    }

    @Test
    fun aodMoveSendsSeekPositionsButNoCursor() {
        tracker.isEnabled = true
        // The playback position of 120 is set, yet a MOVE hit carries no cursor position. Only the
        // seek positions 60 and 300 are sent.
        val item = KirbyTrackableAodItem(
            versionName = "7.1", versionCode = 71, magnetothequeId = "mag-1", stationId = 4,
            durationSec = 1800, mediaPlaybackPositionSec = 120, seekFromPositionSec = 60, seekToPositionSec = 300,
            eventType = EventType.MOVE, mediaLabel = "podcast", channelName = null, showName = null,
            diffusionName = null, businessRef = null, isExtract = false
        )
        tracker.sendAodPlay(item)

        val hit = nextHit()
        assertEquals("media_move", hit["type_evenement"])
        assertEquals("mag-1", hit["id_magnetotheque"])
        assertEquals("1800", hit["duree_contenu"])
        assertEquals("60", hit["ancienne_position"])
        assertEquals("300", hit["nouvelle_position"])
        assertNull(hit["position_curseur"])
    }
}
