package com.talviren.radio.francebleu.android

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PAUSED
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import io.didomi.sdk.Didomi
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * While the live of the home's card plays in the started app (Gironde), the player service asks
 * the live's metadata again once its delayToRefresh has passed. The play, pause and stop of an
 * episode and of the live reach the audience trackers (the AT Internet stand-in, the Kirby
 * tracker's endpoint on the back-end stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PlaybackTrackingStartTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/standin/data")).start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var activity: Activity

    @After
    fun leave() = StartedPlayer.leave(activity)

    private fun liveAsks() = backend.requests().count { it.endsWith("/live/talviren/27") }

    @Test
    fun theLiveAsksItsMetadataAgainAfterItsDelayToRefresh() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        StartedPlayer.await(activity, PLAYING)
        // the player service's first refresh gives the delay before the next
        val delay = GlobalContext.get().get<LiveMetadataPlayerUseCase>().delayToRefreshFlow
        val delayToRefresh = ScreensKoin.until { delay.value }
        val since = SystemClock.uptimeMillis()
        val asked = liveAsks()

        // the clock moves a second at a time while the live plays on
        for (second in 1..90) {
            if (liveAsks() > asked) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(liveAsks() > asked)
        assertTrue(SystemClock.uptimeMillis() - since >= delayToRefresh)
        StartedPlayer.tapButton(activity, "radio", "Arrêt")
        StartedPlayer.await(activity, STOPPED)
    }

    @Test
    fun playPauseAndStopReachTheTrackers() {
        activity = StartedPlayer.startIn()
        // the user answers the consent notice: the audience trackers are on
        val none = emptySet<String>()
        Didomi.getInstance().setUserStatus(none, none, none, none, none, none, none, none)
        // an episode to listen to plays, then pauses; the live of the home's card plays (the episode
        // counts as stopped), then stops
        StartedPlayer.tapButton(activity, "Épisode 0", "Lecture")
        StartedPlayer.await(activity, PLAYING)
        StartedPlayer.tapButton(activity, "Épisode 0", "Pause")
        StartedPlayer.await(activity, PAUSED)
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        StartedPlayer.await(activity, PLAYING)
        StartedPlayer.tapButton(activity, "radio", "Arrêt")
        StartedPlayer.await(activity, STOPPED)

        val atInternet = GlobalContext.get().get<Tracker>()
        val audio = ScreensKoin.until {
            synchronized(atInternet.hits) { atInternet.hits.filter { it["type"] == "audio" }.map { it["a"] } }
                .takeIf { it.size >= 5 }
        }
        assertEquals(listOf("play", "pause", "stop", "play", "stop"), audio)
        val kirby = ScreensKoin.until {
            backend.requests().filter { it.startsWith("HEAD /?") }
                .map { Regex("type_evenement=(\\w+)").find(it)!!.groupValues[1] }.filter { it != "media_move" }
                .takeIf { it.size >= 5 }
        }
        assertEquals(listOf("media_play", "media_pause", "media_stop", "media_play", "media_stop"), kirby)
    }
}
