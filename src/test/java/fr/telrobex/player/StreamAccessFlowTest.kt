/*
 * Runs the player's access steps one by one against a VideoGatewayServer on loopback, each through
 * its own client class instead of through the player. videoFromGateway fetches the gateway's
 * description and shapes it into an FtvVideo with its Media. TokenizerImpl then rewrites that
 * video and VideoPathValiderImpl checks it with a country code. A new server for each test keeps
 * the tests' answers independent.
 */
package fr.telrobex.player

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.Media
import fr.telrobex.player.core.scheduler.GeoLocatorImpl
import fr.telrobex.player.core.scheduler.TokenizerImpl
import fr.telrobex.player.core.scheduler.VideoPathValiderImpl
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.service.gateway.GatewayWebService
import fr.telrobex.player.webservice.service.geo.GeoWebService
import fr.telrobex.player.webservice.service.token.TokenizerWebService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.videogateway.VideoGatewayServer

/**
 * The access steps of playing a video by id: geolocation, the gateway's answer, the
 * token and the stream path check, against the stand-in servers on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StreamAccessFlowTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: VideoGatewayServer

    @Before
    fun setUp() {
        server = VideoGatewayServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The video as the gateway describes it, read with the player's gateway service. */
    private fun videoFromGateway(id: String): FtvVideo = runBlocking {
        // Fixed device and network arguments; only the id and the base URL vary between calls.
        val response = GatewayWebService.getService(context, server.url()).getInfosOeuvre(
            id, "wifi", "drm", "6.26.1", "1.0", "FR", "android", "15", "robolectric", "mobile", "720",
            context.packageName, null, false, false
        )
        // The raw body is parsed with Gson into InfoOeuvre, so a video entry missing from the
        // answer gives a null URL and an empty workflow.
        val info = Gson().fromJson(response.body()!!.charStream(), InfoOeuvre::class.java)
        FtvVideo.createFromId(id).apply {
            infoOeuvre = info
            media = Media(contentId = info.id, url = info.video?.url, workflow = info.video?.workflow.orEmpty())
        }
    }

    @Test
    fun geolocationGivesTheCountryCode() = runBlocking {
        // The geolocation client is built on the server's base URL, with both timeouts set to
        // 10000.
        val geoService = RetrofitUtil.buildRestAdapter(context, server.url(), 10000, 10000)
            .create(GeoWebService::class.java)

        // The server's geolocation answer must come back as the country code FR.
        assertEquals("FR", GeoLocatorImpl(geoService, context).getUserCountryCode())
    }

    @Test
    fun tokenizedStreamPassesThePathCheck() = runBlocking {
        val video = videoFromGateway("live-france3-alpes")
        val streamUrl = server.url() + "/streams/alpes/master.m3u8"

        // tokenize changes the video's media URL in place, so the result is read back from
        // video.media.
        TokenizerImpl(TokenizerWebService.getService(context), context).tokenize(video)

        assertEquals(streamUrl + "?token=" + VideoGatewayServer.tokenFor(streamUrl), video.media?.url)
        // valid returns normally for the tokenized URL and the country FR; any failure would throw
        // and fail the test.
        VideoPathValiderImpl(context).valid(video, "FR")
    }

    @Test
    fun streamWithoutTokenIsRefusedAsATokenError() {
        // The replay entry carries no token, so its path check must throw, as the catch below
        // expects.
        val video = videoFromGateway("replay-12345")
        try {
            VideoPathValiderImpl(context).valid(video, "FR")
            fail("a stream without its token must be refused")
        } catch (e: FtvPlayerException) {
            // The refusal is identified by the exception's error field, which must be
            // VideoSecurityTokenError.
            assertEquals(FtvPlayerError.VideoSecurityTokenError, e.error)
        }
    }
}
