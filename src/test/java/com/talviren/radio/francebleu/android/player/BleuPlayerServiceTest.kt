package com.talviren.radio.francebleu.android.player

import android.app.Application
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.radio.francebleu.android.common.provider.PlayerStateProviderImpl
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveTalviRenUseCase
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.player.mapper.BundleMapper
import com.talviren.radio.francebleu.android.player.mapper.PlayableItemMapper
import com.talviren.radio.francebleu.android.player.provider.BleuMediaProvider
import com.talviren.radio.francebleu.android.player.utils.MediaIdHelper
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerManager
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BleuPlayerServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private var koinStartedHere = false

    /** Interfaces the live metadata refresh holds but that this job never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        backend = BackendServer(File("stubs/standin/data")).start(0)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The app's start registers these; on a plain Application the test registers the few the
        // service injects.
        if (GlobalContext.getOrNull() == null) {
            koinStartedHere = true
            startKoin {
                androidContext(app)
                modules(module {
                    single { BleuMediaProvider.with(get()) }
                    single { CoroutineDispatcherProvider() }
                    single<PlayerStateProvider> { PlayerStateProviderImpl() }
                    single<LiveMetadataLogProvider> { unused() }
                    single { LiveMetadataPlayerUseCase(unused(), unused(), LiveTalviRenUseCase(unused())) }
                    single { LiveMetadataPlayerManager(app, get()) }
                })
            }
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        if (koinStartedHere) stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun sessionCallback(session: MediaSessionCompat): MediaSessionCompat.Callback {
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        return impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
    }

    @Test
    fun `the service plays a live stream through its session and shows the notification`() {
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        val station = StationDetails("45", RadioStation.ORLEANS, "45", "ici Orléans", "Orléans", "1")
        val item = PlayableItemMapper(app, BundleMapper())
            .buildLivePlayableItem(backend.url() + "audio/live.wav", station, null)
        var added = false
        GlobalContext.get().get<BleuMediaProvider>().addOrUpdateSimpleItem(listOf(item)) { ok, _ -> added = ok }
        waitFor("the live item is in the catalog") { added }

        // Robolectric's framework controller does not reach the session: commands go to the
        // callback the player registered on the app's session.
        val session = service.mediaSession!!
        val commands = sessionCallback(session)
        val state = { session.controller.playbackState?.state }
        commands.onPrepareFromMediaId(MediaIdHelper.livePlayableIdFrom(station.id), null)
        commands.onPlay()
        waitFor("playing") { state() == PlaybackStateCompat.STATE_PLAYING }
        waitFor("foreground notification") { shadowOf(service).lastForegroundNotification != null }
        assertEquals(session.sessionToken.token, shadowOf(service).lastForegroundNotification.extras.get("android.mediaSession"))

        // A plain live stream cannot hold a position: pausing it stops the stream.
        commands.onPause()
        waitFor("paused live stops") { state() == PlaybackStateCompat.STATE_STOPPED }

        commands.onPlay()
        waitFor("playing again") { state() == PlaybackStateCompat.STATE_PLAYING }
        commands.onStop()
        waitFor("stopped") { state() == PlaybackStateCompat.STATE_STOPPED }
    }

    @Test
    fun `a playlist plays in its order and next and previous stop at its ends`() {
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        val items = (1..3).map {
            PlayableItem.Builder()
                .setMediaId(MediaIdHelper.aodMediaIdFrom("diffusion$it"))
                .setTitle("Emission $it")
                .setSource(PlayableSource.Builder().aod(url = backend.url() + "audio/live.wav", durationSec = 2L))
                .build()
        }
        var playlist: String? = null
        GlobalContext.get().get<BleuMediaProvider>().addOrUpdatePlaylistItem(items) { playlist = it }
        waitFor("the playlist is in the catalog") { playlist != null }

        val session = service.mediaSession!!
        val commands = sessionCallback(session)
        val current = { session.controller.playbackState?.let { it.state to it.activeQueueItemId } }
        commands.onPlayFromMediaId(playlist + items[1].mediaId, null)
        waitFor("second item plays") { current() == (PlaybackStateCompat.STATE_PLAYING to 1L) }

        commands.onSkipToNext()
        waitFor("third item plays") { current() == (PlaybackStateCompat.STATE_PLAYING to 2L) }
        // Without loop, next on the last item does not move in the queue.
        commands.onSkipToNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2L, current()?.second)

        commands.onSkipToPrevious()
        waitFor("back to the second") { current() == (PlaybackStateCompat.STATE_PLAYING to 1L) }
        commands.onSkipToPrevious()
        waitFor("back to the first") { current() == (PlaybackStateCompat.STATE_PLAYING to 0L) }
        // Nor does previous on the first.
        commands.onSkipToPrevious()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, current()?.second)
    }
}
