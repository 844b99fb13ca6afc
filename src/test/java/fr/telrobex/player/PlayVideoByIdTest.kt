package fr.telrobex.player

import android.app.Activity
import android.os.Looper
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.videogateway.VideoGatewayServer

/**
 * Job 27 as the app starts it: FtvPlayer.init with the app's FtvUiModule (BleuApplication), then a
 * video played by id the way TelroBexActivity loads it, through the gateway and token stand-ins
 * on 127.0.0.1 up to the stream handed to ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayVideoByIdTest {

    private lateinit var server: VideoGatewayServer

    @Before
    fun setUp() {
        server = VideoGatewayServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until [done] holds, while the player's IO work goes on. */
    private fun <T> awaitMain(done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the player did not get that far")
    }

    private val uiModule = FtvUiModule()

    /** BleuApplication's FtvPlayer.init, then TelroBexActivity's loadPlayer for [id]. */
    private fun playById(id: String): FtvPlayerImpl {
        FtvPlayer.init(RuntimeEnvironment.getApplication(), object : FtvModuleProvider {
            override fun getUiModule(): FtvUiModule = uiModule
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FtvPlayerView(activity)
        activity.setContentView(view)
        val player = view.player as FtvPlayerImpl
        player.attributes.autoStart = true
        player.setVideoSession(
            FtvVideoSession(
                FtvVideo.createFromId(id),
                FtvConsent(
                    FreeWheelConsent("", FtvConsent.ConsentSwitch.OPT_OUT),
                    FtvConsent.ConsentState.EXEMPTED,
                    FtvConsent.ConsentState.EXEMPTED,
                    FtvConsent.ConsentState.EXEMPTED
                )
            )
        )
        return player
    }

    @Test
    fun liveVideoByIdIsPlayedFromItsTokenizedStream() {
        val player = playById("live-france3-alpes")

        val streamUrl = server.url() + "/streams/alpes/master.m3u8"
        val exoPlayer = awaitMain { player.playerManager.player?.exoPlayer?.takeIf { it.currentMediaItem != null } }
        assertSame(uiModule, FtvPlayer.defaultModuleProvider?.getUiModule())
        assertEquals(
            streamUrl + "?token=" + VideoGatewayServer.tokenFor(streamUrl),
            exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        )
    }

    @Test
    fun videoUnknownToTheGatewayEndsInTheGatewaysOwnError() {
        var error: FtvPlayerException? = null
        val player = playById("no-such-video")
        player.setListener(object : FtvPlayerListener {
            override fun onError(exception: FtvPlayerException, video: FtvVideo?) {
                error = exception
            }
        })

        awaitMain { error }
        assertEquals(FtvPlayerError.GatewayCustomError, error!!.error)
        assertEquals("La vidéo no-such-video n'existe pas.", error!!.error.message)
        assertEquals(true, player.playerManager.state.isError)
        assertEquals(null, player.playerManager.player)
    }
}
