/*
 * Runs the live metadata refresh end to end under Robolectric, with the player, station, live and
 * log providers answered by Recorder objects through a freshly started Koin. WorkManager is
 * reinitialized on one executor with IciWorkerFactory. refreshNow reads the use case's
 * delayToRefreshFlow, starts the worker through LiveMetadataPlayerManager, then polls until a
 * delay is published. Each test sets how the live lookup answers, then checks that delay against
 * the calls the Recorders saw.
 */
package com.talviren.radio.francebleu.android.worker

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerManager
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The live metadata refresh: the manager schedules the worker (built by IciWorkerFactory), which
 * puts the playing station's current programme into the player's item and publishes the delay
 * before the next refresh; without metadata it retries after the default delay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LiveMetadataPlayerWorkerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The player reports live item "1-live" on station "1"; the first test expects "1-live" back
     * as the first argument of updateLiveItem.
     */
    private val player = Recorder().apply {
        answers["currentMediaId"] = "1-live"
        answers["getStationId"] = "1"
    }
    /**
     * Station "1" resolves to these details: they must reach updateLiveItem unchanged, and their
     * RadioStation.ALSACE is the station the live lookup is asked for.
     */
    private val alsace = StationDetails("1", RadioStation.ALSACE, "67", "Alsace", "Strasbourg", "ats")
    private val stations = Recorder().apply { answers["stationById"] = alsace }
    /**
     * No answer is set here, because each test sets liveTalviRen itself, either to metadata or to
     * a function that throws.
     */
    private val live = Recorder()
    /**
     * io is Unconfined, so coroutines the worker starts on io begin on the calling thread instead
     * of a separate pool.
     */
    private val dispatchers = object : CoroutineDispatcherProvider() {
        override val io = Dispatchers.Unconfined
    }

    @Before
    fun setUp() {
        // the app's start bound the player service: let it come up on the app's Koin first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // The app's start under Robolectric already started Koin, and startKoin fails while
        // another instance is running, so it is stopped first.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(
                useCaseModule,
                module {
                    // Each provider is a single, so the worker and the test share one Recorder per
                    // provider and the test can read its calls afterwards.
                    single<PlayerProvider> { player.of() }
                    single<StationRepository> { stations.of() }
                    single<LiveRepository> { live.of() }
                    single<LiveMetadataLogProvider> { Recorder().of() }
                },
            )
        }
        // Clearing the delegate drops the WorkManager instance already set, because
        // WorkManager.initialize refuses to run a second time.
        WorkManagerImpl.setDelegate(null)
        // One single-thread executor serves as both work and task executor, so WorkManager's
        // bookkeeping and the worker run in turn on one thread.
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(
            app,
            Configuration.Builder().setExecutor(executor).setTaskExecutor(executor)
                .setWorkerFactory(IciWorkerFactory(dispatchers)).build()
        )
    }

    @After
    fun stop() = stopKoin()

    /**
     * Returns the first delay the use case publishes, or null if 30 s pass without one.
     */
    private fun refreshNow(): Long? {
        val delays = getKoin().get<LiveMetadataPlayerUseCase>().delayToRefreshFlow
        // A delay of 0 requests the work with no initial wait.
        LiveMetadataPlayerManager(app, Recorder().of()).startWorker(0L)
        val end = System.currentTimeMillis() + 30_000
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's ConnectivityManager has an active network; its capabilities are replaced
        // with INTERNET and VALIDATED so it counts as connected.
        val network = connectivity.activeNetwork!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        // Each pass replays the network callbacks, idles the main looper, then sleeps 20 ms so the
        // executor thread can progress, until a delay appears or the 30 s run out.
        while (delays.value == null && System.currentTimeMillis() < end) {
            // the worker waits for a connected network: tell WorkManager's network listeners
            shadowOf(connectivity).networkCallbacks.forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, online)
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return delays.value
    }

    @Test
    fun refresh_updatesThePlayingLiveItem_andSchedulesTheNextOne() {
        val onAir = LiveStation.FranceBleu("p1", RadioStation.ALSACE, null, null, "La matinale", null, 0L, 0L, null, null, null)
        live.answers["liveTalviRen"] = LiveStationFranceBleuMetadata(60_000L, onAir)

        // 60 000 ms is the first field of the metadata answer, so the published delay is the one
        // that answer carried.
        assertEquals(60_000L, refreshNow())
        // Exactly one live lookup, made for ALSACE with false as its second argument.
        assertEquals(listOf("liveTalviRen(ALSACE, false)"), live.calls)
        assertEquals("updateLiveItem(1-live, $alsace, $onAir)", player.calls.last())
    }

    @Test
    fun noMetadata_retriesAfterTheDefaultDelay() {
        // The lookup throws, so the worker gets no metadata.
        live.answers["liveTalviRen"] = { _: List<Any?> -> throw IllegalStateException("offline") }

        // 10 000 ms is published when the lookup failed, and no updateLiveItem call reaches the
        // player.
        assertEquals(10_000L, refreshNow())
        assertEquals(emptyList<String>(), player.calls.filter { it.startsWith("updateLiveItem") })
    }
}
