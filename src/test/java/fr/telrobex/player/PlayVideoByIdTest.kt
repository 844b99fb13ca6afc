package fr.telrobex.player

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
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
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.injection.FtvModuleProvider
import kotlinx.serialization.json.Json
import org.junit.After
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.talviren.radio.francebleu.android.screen.video.PipVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.reflect.Proxy
import standin.videogateway.VideoGatewayServer

/**
 * Playing a video as the app starts it: FtvPlayer.init with the app's FtvUiModule (BleuApplication), then a
 * video played by id in TelroBexActivity, through the gateway and token stand-ins on 127.0.0.1 up
 * to the stream handed to ExoPlayer and its first picture shown; picture-in-picture on back; the
 * Piano and eStat hits with the consent the activity passes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayVideoByIdTest {

    private lateinit var server: VideoGatewayServer

    @Before
    fun setUp() {
        server = VideoGatewayServer().start()
        // What a device has and Robolectric hasn't: an H.264 decoder (each access unit handed on as
        // its picture).
        val avc = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
        val baseline = CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel4 }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("standin.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                    .setProfileLevels(arrayOf(baseline)).setColorFormats(intArrayOf(0x7f420888)).build()
            ).build()
        )
        ShadowMediaCodec.addDecoder("standin.avc.decoder", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        // ExoPlayer keeps the decoders it found for the life of the class loader: an earlier test's
        // video found none, and the video track would stay unselected (never playing)
        MediaCodecUtil.clearDecoderInfoCache()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Runs the main looper until [done] holds, while the player's IO work goes on. */
    private fun <T> awaitMain(done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the player did not get that far")
    }

    private val uiModule = FtvUiModule()
    private val screens = mutableListOf<TrackingScreen>()

    /** BleuApplication's FtvPlayer.init, then TelroBexActivity opened for the video [id]. */
    private fun playById(id: String): Pair<TelroBexActivity, FtvPlayerImpl> {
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
        return activity to (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FtvPlayerView).player as FtvPlayerImpl
    }

    /** [playById] up to its first picture on screen, on the surface its SurfaceView gives on a device. */
    private fun playToFirstPicture(id: String): Pair<TelroBexActivity, FtvPlayerImpl> {
        val (activity, player) = playById(id)
        awaitMain { player.playerManager.player?.exoPlayer }.setVideoSurface(Surface(SurfaceTexture(1)))
        awaitMain { player.playerManager.state.takeIf { it.isPlaying } }
        return activity to player
    }

    /** An interface of the app that answers "" or nothing and hands each call to [onCall]. */
    private inline fun <reified T> standIn(crossinline onCall: (String, Array<Any?>) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args ?: emptyArray())
            if (method.returnType == String::class.java) "" else null
        } as T

    @Test
    fun liveVideoByIdPlaysItsTokenizedStream() {
        val (_, player) = playToFirstPicture("live-france3-alpes")

        val streamUrl = server.url() + "/streams/alpes/master.m3u8"
        val exoPlayer = player.playerManager.player!!.exoPlayer!!
        assertSame(uiModule, FtvPlayer.defaultModuleProvider?.getUiModule())
        assertEquals(
            streamUrl + "?token=" + VideoGatewayServer.tokenFor(streamUrl),
            exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        )
        assertEquals(Player.STATE_READY, exoPlayer.playbackState)
        assertTrue(exoPlayer.isPlaying)
        assertEquals(TrackingScreen.Video("live-france3-alpes", SourceType.FRANCE_TV), awaitMain { screens.firstOrNull() })
    }

    @Test
    fun backEntersPictureInPictureWhosePlayActionPausesTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val (activity, player) = playToFirstPicture("live-france3-alpes")

        activity.onBackPressed()
        assertTrue(activity.isInPictureInPictureMode)
        assertFalse(activity.isFinishing)
        // as the system reports it, then the play/pause button of the picture-in-picture window
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        app.sendBroadcast(Intent("fr.telrobex.player.ACTION_PIP_PLAY_EVENT").setPackage(app.packageName))
        awaitMain { player.playerManager.player!!.exoPlayer!!.playWhenReady.takeIf { !it } }
        // another player starting closes the picture-in-picture window
        app.sendBroadcast(Intent(PipVideoActivity.BROADCAST_PIP).setPackage(app.packageName))
        awaitMain { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun playingSendsPianoAndEstatHitsWithTheConsentPassedOn() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication())
        val tagQueue = TagDatabase.instance.hitRequestDao()
        tagQueue.getAll().forEach(tagQueue::delete)
        playToFirstPicture("live-france3-alpes")

        // Piano: the start hit reaches the collect domain of the gateway's markers (exempted: sent)
        val piano = awaitMain { server.hits().firstOrNull { it.startsWith("/piano/event?s=611220&") } }
        assertTrue(piano, "\"name\":\"player.start\"" in piano && "\"feature\":\"lancement_sans_pub\"" in piano)
        // eStat: the session is asked for the markers' serial; the PLAY hit waits in the tag's queue
        // (Robolectric reports no network) with the exempted consent and without the device id.
        val hit = awaitMain {
            tagQueue.getAll().map { Json.decodeFromString<Hit>(it.serializedHit).buildUrl() }.firstOrNull { it.getQueryParameter("cmsPS") == "5" }
        }
        assertTrue(server.hits().contains("/estat/auth/213000000001"))
        assertEquals("213000000001", hit.lastPathSegment)
        assertEquals("exempted", hit.getQueryParameter("ct"))
        assertEquals(null, hit.getQueryParameter("did"))
    }

    @Test
    fun videoUnknownToTheGatewayEndsInTheGatewaysOwnError() {
        val (_, player) = playById("no-such-video")

        awaitMain { player.playerManager.state.takeIf { it.isError } }
        assertEquals(null, player.playerManager.player)
        val shown = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) shown += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(player.playerView!!.get()!!)
        assertTrue(shown.toString(), shown.any { "La vidéo no-such-video n'existe pas." in it })
        assertTrue(shown.toString(), shown.any { "Code erreur : 404" in it })
        assertEquals(1106 to "This video is not available", FtvPlayerError.GatewayCustomError.let { it.code to it.message })
    }
}
