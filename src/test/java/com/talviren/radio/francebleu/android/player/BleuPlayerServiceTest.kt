package com.talviren.radio.francebleu.android.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver
import androidx.work.Configuration
import androidx.work.WorkManager
import com.talviren.player.action.PlayerAction
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.utils.CarHelper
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
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * A plain Application, so the app's own start does not register the Koin modules; setUp
     * registers the few the service injects.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started again for each test on port 0, so its url can change from one test to the next.
     */
    private lateinit var backend: BackendServer
    /**
     * True only when setUp started Koin itself, so a context started elsewhere is never stopped by
     * tearDown.
     */
    private var koinStartedHere = false

    /** Interfaces the live metadata refresh holds but that this job never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        backend = BackendServer(File("stubs/standin/data")).start(0)
        // WorkManager may be initialized only once per process, so the guard keeps a later test's
        // setUp from failing.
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
                    // Every method of these proxies returns null, so a call expecting a non-null
                    // Kotlin value would fail; they are only held.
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

    /**
     * Polls for up to 15 s of wall time. Each pass advances the main looper's clock by 20 ms and
     * also sleeps 20 ms, so work off the main thread can progress too. The final assertTrue checks
     * once more, so a condition met on the last pass still passes, and `what` names the failure.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun sessionCallback(session: MediaSessionCompat): MediaSessionCompat.Callback {
        // Reads MediaSessionCompat's private mImpl field and calls its getCallback method by name,
        // so a change in those internal names breaks every test here.
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        return impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
    }

    @Test
    fun `the service plays a live stream through its session and shows the notification`() {
        // create() runs onCreate, which must have set mediaSession, or the `!!` below fails.
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        val station = StationDetails("45", RadioStation.ORLEANS, "45", "ici Orléans", "Orléans", "1")
        val item = PlayableItemMapper(app, BundleMapper())
            .buildLivePlayableItem(backend.url() + "audio/live.wav", station, null)
        var added = false
        // The callback's first argument tells whether the add succeeded; waitFor polls the flag it
        // sets.
        GlobalContext.get().get<BleuMediaProvider>().addOrUpdateSimpleItem(listOf(item)) { ok, _ -> added = ok }
        waitFor("the live item is in the catalog") { added }

        // Robolectric's framework controller does not reach the session: commands go to the
        // callback the player registered on the app's session.
        val session = service.mediaSession!!
        val commands = sessionCallback(session)
        // Read anew on each call; it is null until the session publishes a state.
        val state = { session.controller.playbackState?.state }
        // The media id comes from the station id, the same id the catalog item was built with.
        commands.onPrepareFromMediaId(MediaIdHelper.livePlayableIdFrom(station.id), null)
        commands.onPlay()
        waitFor("playing") { state() == PlaybackStateCompat.STATE_PLAYING }
        waitFor("foreground notification") { shadowOf(service).lastForegroundNotification != null }
        // The notification must carry this session's token under "android.mediaSession", which
        // ties it to the service's session.
        assertEquals(session.sessionToken.token, shadowOf(service).lastForegroundNotification.extras.get("android.mediaSession"))

        // A plain live stream cannot hold a position: pausing it stops the stream.
        commands.onPause()
        // Expected to reach STOPPED rather than PAUSED.
        waitFor("paused live stops") { state() == PlaybackStateCompat.STATE_STOPPED }

        commands.onPlay()
        waitFor("playing again") { state() == PlaybackStateCompat.STATE_PLAYING }
        commands.onStop()
        waitFor("stopped") { state() == PlaybackStateCompat.STATE_STOPPED }
    }

    @Test
    fun `a playlist plays in its order and next and previous stop at its ends`() {
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        // Three items, diffusion1 to diffusion3, each with its own 2-second silent file.
        val items = (1..3).map {
            PlayableItem.Builder()
                .setMediaId(MediaIdHelper.aodMediaIdFrom("diffusion$it"))
                .setTitle("Emission $it")
                .setSource(PlayableSource.Builder().aod(url = programme(2).toURI().toString(), durationSec = 2L))
                .build()
        }
        var playlist: String? = null
        // The callback gives the playlist's id; it stays null until the add completes.
        GlobalContext.get().get<BleuMediaProvider>().addOrUpdatePlaylistItem(items) { playlist = it }
        waitFor("the playlist is in the catalog") { playlist != null }

        val session = service.mediaSession!!
        val commands = sessionCallback(session)
        // Pairs the state with activeQueueItemId. Queue ids follow the item order: 0, 1 and 2.
        val current = { session.controller.playbackState?.let { it.state to it.activeQueueItemId } }
        // Playlist id plus media id picks one item within the playlist; items[1] is expected at
        // queue id 1.
        commands.onPlayFromMediaId(playlist + items[1].mediaId, null)
        waitFor("second item plays") { current() == (PlaybackStateCompat.STATE_PLAYING to 1L) }

        commands.onSkipToNext()
        waitFor("third item plays") { current() == (PlaybackStateCompat.STATE_PLAYING to 2L) }
        // Without loop, next on the last item does not move in the queue.
        commands.onSkipToNext()
        // Runs the looper's pending tasks without advancing its clock, then checks the queue id
        // once instead of waiting for a change.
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

    @Test
    fun `on automotive a live time shift that is not last in its queue keeps only the previous slot`() {
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        // Default resources and a default ServiceConfiguration.
        val configuration = PlayerConfiguration.build(app.resources, ServiceConfiguration.Builder().build())
        // As the player reports the slots of a live time shift (0x11) on automotive.
        service.configureAutomotiveReservationSlots(
            CarHelper.getAutomotiveReservationSlots(configuration, 0x11, isQueueEnd = false, isQueueStart = false, hasTimeShift = true)
        )
        // Previous must be reserved, and next must be left out entirely rather than set to false.
        assertTrue(service.sessionExtras.getBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS"))
        assertFalse(service.sessionExtras.containsKey("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT"))
    }

    /** A silent programme of [seconds] (8 kHz, 16 bits, mono, as the stand-in's live.wav). */
    private fun programme(seconds: Int): File {
        // 8000 samples per second × 2 bytes × 1 channel = 16,000 bytes per second, so programme(2)
        // has 32,000 data bytes.
        val size = 16_000 * seconds
        // A 44-byte little-endian WAV header. The RIFF size is 36 + data size, which is the file
        // length minus 8. Then come fmt chunk size 16, format 1 (PCM), 1 channel, 8000 Hz, byte
        // rate 16,000, block align 2, 16 bits, and the data chunk's size.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16_000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        // All-zero samples are silence; the temporary file is deleted when the JVM exits.
        return File.createTempFile("programme", ".wav").apply { writeBytes(header.array() + ByteArray(size)); deleteOnExit() }
    }

    @Test
    fun `headset keys reach the session and a programme seeks back and forth`() {
        val service = Robolectric.buildService(BleuPlayerService::class.java).create().get()
        // 40 seconds, so the later seek to 20 s and the +30 s jump to 35 s fit inside the
        // programme.
        val item = PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom("diffusion9"))
            .setTitle("Emission 9")
            .setSource(PlayableSource.Builder().aod(url = programme(40).toURI().toString(), durationSec = 40L))
            .build()
        var playlist: String? = null
        GlobalContext.get().get<BleuMediaProvider>().addOrUpdatePlaylistItem(listOf(item)) { playlist = it }
        waitFor("the programme is in the catalog") { playlist != null }
        // The app's player connection browses the service, which sets the actions its session offers.
        service.onGetRoot(app.packageName, Process.myUid(), null)
        val session = service.mediaSession!!
        val commands = sessionCallback(session)
        val state = { session.controller.playbackState?.state }
        val position = { session.controller.playbackState?.position ?: -1L }
        commands.onPlayFromMediaId(playlist + item.mediaId, null)
        waitFor("the programme plays") { state() == PlaybackStateCompat.STATE_PLAYING }

        // A headset key: the manifest's receiver starts the player service with it, which hands it
        // to its session through the session's controller.
        fun press(code: Int) {
            // Cleared first, so nextStartedService returns the service started by this press and
            // not one left from an earlier press.
            shadowOf(app).clearStartedServices()
            MediaButtonReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code)))
            val started = shadowOf(app).nextStartedService
            assertEquals(BleuPlayerService::class.java.name, started.component?.className)
            // Robolectric does not run the started service by itself, so the intent is handed to
            // onStartCommand by hand, with start id 1.
            service.onStartCommand(started, 0, 1)
        }
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        waitFor("paused by the headset") { state() == PlaybackStateCompat.STATE_PAUSED }
        // The headset's single button toggles, once the double-tap delay has passed.
        press(KeyEvent.KEYCODE_HEADSETHOOK)
        waitFor("playing again") { state() == PlaybackStateCompat.STATE_PLAYING }

        commands.onSeekTo(20_000L)
        // The 4-second window allows for playback advancing between the seek and the check.
        waitFor("at 20 s") { state() == PlaybackStateCompat.STATE_PLAYING && position() in 20_000L..24_000L }
        // The notification's -15 s and +30 s buttons send these actions.
        commands.onCustomAction(PlayerAction.Backward.type.action, null)
        // From about 20 s, going back 15 s lands at about 5 s, and the window allows the same 4 s
        // of drift.
        waitFor("back to 5 s") { state() == PlaybackStateCompat.STATE_PLAYING && position() in 5_000L..9_000L }
        commands.onCustomAction(PlayerAction.Forward.type.action, null)
        // From about 5 s, going forward 30 s lands at about 35 s.
        waitFor("on to 35 s") { state() == PlaybackStateCompat.STATE_PLAYING && position() in 35_000L..39_000L }

        // The speed plugin offers its choices on a programme.
        val faster = session.controller.playbackState!!.customActions
            .single { it.name == app.getString(com.talviren.player.R.string.action_speed_1_5) }
        // single fails unless exactly one custom action has the 1.5x label; its extras are sent
        // back with the action.
        commands.onCustomAction(faster.action, faster.extras)
        waitFor("at 1.5x") { session.controller.playbackState?.playbackSpeed == 1.5f }
    }
}
