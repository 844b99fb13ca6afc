/*
 * Drives ProximityLiveMetadataDatasource over the real client that ProximityApi builds, pointed at
 * a local HttpServer through the "standin.url" system property. Each test sets status and body
 * before calling. The handler answers every path with them and records the request URI with its
 * Cache-Control header, so the assertions can check both the mapped result and what was sent. The
 * property is set after the server starts, since the port is only known then, and it is cleared
 * after each test.
 */
package com.talviren.radio.francebleu.android.data

import com.sun.net.httpserver.HttpServer
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApi
import com.talviren.radio.francebleu.android.data.appconfig.datastore.ReleaseAppConfigDatastore
import com.talviren.radio.francebleu.android.data.live.datasource.ProximityLiveMetadataDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The live metadata datasource through the app's Retrofit client (ProximityApi), against a local
 * HTTP server on 127.0.0.1 that answers with the status and body each test sets.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityErrorPathsTest {

    private lateinit var server: HttpServer
    private var status = 200
    private var body: String? = null
    private val requests = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString() + " " + exchange.requestHeaders.getFirst("Cache-Control"))
            val bytes = body?.toByteArray()
            // A null body sends -1 as the length, which HttpServer takes as no response body;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        System.setProperty("standin.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("standin.url")
    }

    /**
     * A new client and datasource on each call; NoLog and NoLiveLog discard all logging.
     */
    private fun datasource() = ProximityLiveMetadataDatasource(
        ProximityApi(RuntimeEnvironment.getApplication(), "test", "fr", "2.0", ReleaseAppConfigDatastore(), NoLog).create(),
        NoLiveLog,
    )

    @Test
    fun homeLiveIsReadFromTheServer() {
        body = """{"now":{"delayToRefresh":30000,"talviRen":{"id":"68","firstLine":"Paris","audioLiveStream":{"url":"http://127.0.0.1/live"}}}}"""
        // noCache = true must become a no-cache Cache-Control header, and both station ids must
        // become query parameters, as the recorded request shows.
        val live = datasource().getHomeLive("68", 13, noCache = true)
        assertEquals("Paris", live.now?.talviRen?.firstLine)
        assertEquals(listOf("/proximityapi/v1/home/live?bleuStationId=68&ftvStationId=13 no-cache"), requests)
    }

    @Test
    fun serverErrorEmptyBodyAndNoNetworkGiveTheirExceptions() {
        // A 503 is reported as DataException with the status in its message, even though a body
        // comes with it.
        status = 503
        body = "{}"
        val error = assertThrows(DataException::class.java) { datasource().getLiveTalviRen("68", noCache = false) }
        assertEquals("ProximityDatastore : 503", error.message)

        // 204 with no body: the call gets an answer but no live, and that is reported as its own
        // DataException.
        status = 204
        body = null
        val empty = assertThrows(DataException::class.java) { datasource().getHomeLive("68", null, noCache = false) }
        assertEquals("Live response null", empty.message)

        // The datasource is built before the server stops, so the failure comes from the
        // connection itself and maps to ConnectionException.
        val api = datasource()
        server.stop(0)
        assertThrows(ConnectionException::class.java) { api.getHomeLive("68", null, noCache = false) }
    }

    /**
     * Every method does nothing, so whatever the client logs has no effect on these tests.
     */
    private object NoLog : TimberProvider {
        override fun v(tag: String, msg: String?) = Unit
        override fun d(tag: String, msg: String?) = Unit
        override fun d(tag: String, throwable: Throwable?, msg: String?) = Unit
        override fun i(tag: String, msg: String?) = Unit
        override fun w(tag: String, throwable: Throwable?, msg: String?) = Unit
        override fun w(tag: String, msg: String?) = Unit
        override fun e(throwable: Throwable?) = Unit
        override fun e(tag: String, throwable: Throwable?) = Unit
        override fun e(tag: String, msg: String?) = Unit
        override fun e(tag: String, throwable: Throwable?, msg: String?) = Unit
    }

    private object NoLiveLog : LiveMetadataLogProvider {
        override fun d(station: String, time: Long?, message: Any?) = Unit
        override fun d(tag: String, message: Any?) = Unit
    }
}
