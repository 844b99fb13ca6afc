/*
 * Sends the alarm library's ring, snooze and stop broadcasts to the application and checks what
 * its receiver does to the music stream, the player and the notifications. Koin is restarted with
 * recorders for the player, station and live repositories, each holding the answers the receiver's
 * use cases read. It also gets the real player-state provider, which the test drives by hand. A
 * ring goes through three steps: set the volume and connect, play the live once the ready state
 * arrives, then post a notification only after a PLAYING state is emitted.
 */
package com.talviren.radio.francebleu.android.common.receiver

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import com.talviren.radio.francebleu.android.common.provider.PlayerStateProviderImpl
import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.live.model.LiveStationFranceBleuMetadata
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.model.Alarm
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The alarm library's broadcasts reach the app's receiver (declared in the manifest): a ring sets
 * the volume, connects the player and plays the live once the player is ready; stop pauses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppAlarmCallbackReceiverTest {

    private val player = Recorder()
    /**
     * currentStation answers ALSACE while stationById answers the station with id "7". The ring
     * test expects the latter in playLive, so the played station is not the current one.
     */
    private val stations = Recorder().apply {
        answers["currentStation"] = RadioStation.ALSACE
        answers["stationById"] = StationDetails("7", RadioStation.CHANSON_FRANCAISE, "", "Chanson", "", "")
    }
    private val live = Recorder().apply {
        // The live answer carries the stream URL that the ring test expects at the end of the
        // playLive call.
        answers["liveTalviRen"] = LiveStationFranceBleuMetadata(
            60_000L,
            LiveStation.FranceBleu(null, RadioStation.CHANSON_FRANCAISE, null, null, null, null, 0L, 0L, "http://127.0.0.1/audio/live.mp3", null, null)
        )
    }
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startKoinWithTheUseCases() {
        // the app's start bound the player service: let it come up on the app's Koin first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        stopKoin()
        startKoin {
            androidContext(app)
            modules(
                useCaseModule,
                module {
                    single<PlayerProvider> { player.of() }
                    single<StationRepository> { stations.of() }
                    single<LiveRepository> { live.of() }
                    single<TimberProvider> { TimberProviderImpl() }
                    single<PlayerStateProvider> { PlayerStateProviderImpl() }
                    // With an Unconfined io dispatcher, coroutines launched on it start at once on
                    // the calling thread rather than on a pool, so their effects show right after
                    // the looper is idled.
                    single<CoroutineDispatcherProvider> {
                        object : CoroutineDispatcherProvider() {
                            override val io = Dispatchers.Unconfined
                        }
                    }
                },
            )
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * setPackage makes the broadcast explicit to the app, which Android needs before a
     * manifest-declared receiver gets a custom action. Idling the main looper then runs onReceive
     * before the caller asserts.
     */
    private fun broadcast(action: String, alarm: Alarm) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtras(Alarm.Mapper().toBundle(alarm)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ring_setsTheVolume_playsTheMusicLiveWhenReady_andNotifiesOncePlaying() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The expected volume is the stream maximum times 7/10, rounded up. With a maximum of 15:
        // 15 * 7 = 105, / 10.0 = 10.5, and ceil gives 11.
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        broadcast(AlarmCallbackReceiver.ACTION_ON_RANG, Alarm(id = 3L, volume = 7, customValue = "MUSIQUE"))

        assertEquals(Math.ceil(max * 7 / 10.0).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Only connect so far: nothing is played until the player reports it is ready.
        assertEquals(listOf("connect()"), player.calls)

        val playerState = getKoin().get<PlayerStateProvider>()
        // Setting the real provider's ready state releases the pending play; the receiver asks
        // isPlaying before it calls playLive.
        playerState.setPlayerStateReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.calls.toString(), player.calls.contains("isPlaying()"))
        assertTrue(player.calls.toString(), player.calls.last().startsWith("playLive(StationDetails(id=7"))
        assertTrue(player.calls.last().endsWith("http://127.0.0.1/audio/live.mp3)"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // No notification yet: a play request is not enough, the notification waits for an emitted
        // PLAYING state.
        assertEquals(0, notifications.allNotifications.size)
        playerState.emitPlayerPlaybackState(
            PlayerPlaybackState(IciPlaybackStateCompat.PLAYING, "live", IciMediaType.TYPE_LIVE, 0L, null, null)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun stop_pausesWhatPlays_snoozeLeavesAnIdlePlayerAlone() {
        // With no isPlaying answer set, snooze only asks the question and never pauses.
        broadcast(AlarmCallbackReceiver.ACTION_ON_SNOOZE, Alarm(id = 4L))
        assertEquals(listOf("isPlaying()"), player.calls)

        // player.calls keeps growing across broadcasts, so the stop expectation starts with the
        // snooze's isPlaying().
        player.answers["isPlaying"] = true
        broadcast(AlarmCallbackReceiver.ACTION_ON_STOP, Alarm(id = 4L))
        assertEquals(listOf("isPlaying()", "isPlaying()", "pause()"), player.calls)
    }
}
