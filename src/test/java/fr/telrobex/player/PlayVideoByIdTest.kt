package fr.telrobex.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexActivity
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexViewModel
import fr.telrobex.player.injection.FtvModuleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.reflect.Proxy
import standin.videogateway.VideoGatewayServer

/**
 * Job 27 as the app starts it: FtvPlayer.init with the app's FtvUiModule (BleuApplication), then a
 * video played by id in TelroBexActivity, through the gateway and token stand-ins on 127.0.0.1 up
 * to the stream handed to ExoPlayer.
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
        stopKoin()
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
    private val screens = mutableListOf<TrackingScreen>()

    /** BleuApplication's FtvPlayer.init, then TelroBexActivity opened for the video [id]. */
    private fun playById(id: String): FtvPlayerImpl {
        val app = RuntimeEnvironment.getApplication()
        // TelroBexActivity's two Koin lookups; analytics and consent are outside services here.
        // on top of the app's own Koin (BleuApplication's start), whose player service is bound
        loadKoinModules(module {
            viewModel {
                TelroBexViewModel(
                    TrackScreenUseCase(standIn { name, args -> if (name == "trackScreen") screens += args[0] as TrackingScreen }),
                    CoroutineDispatcherProvider()
                )
            }
            single<RgpdConsentProvider> { standIn { _, _ -> } }
        })
        FtvPlayer.init(app, object : FtvModuleProvider {
            override fun getUiModule(): FtvUiModule = uiModule
        })
        val activity = Robolectric.buildActivity(TelroBexActivity::class.java, TelroBexActivity.navigate(app, id)).setup().get()
        return (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FtvPlayerView).player as FtvPlayerImpl
    }

    /** An interface of the app that answers "" or nothing and hands each call to [onCall]. */
    private inline fun <reified T> standIn(crossinline onCall: (String, Array<Any?>) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args ?: emptyArray())
            if (method.returnType == String::class.java) "" else null
        } as T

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
        assertEquals(TrackingScreen.Video("live-france3-alpes", SourceType.FRANCE_TV), awaitMain { screens.firstOrNull() })
    }

    @Test
    fun videoUnknownToTheGatewayEndsInTheGatewaysOwnError() {
        val player = playById("no-such-video")

        awaitMain { player.playerManager.state.takeIf { it.isError } }
        assertEquals(null, player.playerManager.player)
        val shown = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) shown += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(player.playerView!!.get()!!)
        assertTrue(shown.toString(), shown.any { "La vidéo no-such-video n'existe pas." in it })
    }
}
