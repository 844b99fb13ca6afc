/*
 * Both tests start the app and play media through the same taps, then watch what the app sends
 * out. The first test finds the refresh work that WorkManager enqueued with the delay the player
 * service got. It then moves the main looper's clock a second at a time until the work finishes,
 * and checks that a new metadata request reached the back end. The second test plays and pauses an
 * episode, then plays and stops the live. It compares the order of the audio hits recorded by AT
 * Internet and of the HEAD requests the back end received.
 */
package com.talviren.radio.francebleu.android

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PAUSED
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import io.didomi.sdk.Didomi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem

/**
 * While the live of the home's card plays in the started app (Gironde), the player service asks
 * the live's metadata again once its delayToRefresh has passed. The play, pause and stop of an
 * episode and of the live reach the audience trackers (the AT Internet stand-in, the Kirby
 * tracker's endpoint on the back-end stand-in).
 */
class PlaybackTrackingStartTest : PlayerStartTest() {

    /**
     * Counts every logged request for live 27 across the whole class, so callers compare it
     * against a count taken earlier.
     */
    private fun liveAsks() = backend.requests().count { it.endsWith("/live/talviren/27") }

    @Test
    fun theLiveAsksItsMetadataAgainAfterItsDelayToRefresh() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        StartedPlayer.await(activity, PLAYING)
        // the player service's first refresh (as soon as the live buffers, while the clock may still
        // move on to its playing) gives the delay, and the service schedules the refresh work with it
        val delay = GlobalContext.get().get<LiveMetadataPlayerUseCase>().delayToRefreshFlow
        val works = WorkManager.getInstance(activity)
        // The lookup gives null until a work with exactly that delay is enqueued.
        val scheduled = ScreensKoin.until {
            works.getWorkInfosByTag("refresh_live_metadata").get()
                .firstOrNull { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == delay.value }
        }
        val delayToRefresh = scheduled.initialDelayMillis
        // when it was enqueued, on WorkManager's clock (System.currentTimeMillis, which the host
        // gives as its own clock, ShadowSystem's)
        val since = scheduled.nextScheduleTimeMillis - delayToRefresh
        // Taken before the work runs, so only a request made after this point raises the count.
        val asked = liveAsks()

        // the clock moves a second at a time while the live plays on, until that work has run
        fun state() = works.getWorkInfoById(scheduled.id).get()!!.state
        // At most 90 simulated seconds; a delay longer than that leaves the work unfinished, and
        // the assert below fails.
        for (second in 1..90) {
            if (state().isFinished) break
            // The real sleep gives threads outside the main looper time to act before the clock
            // moves again.
            Thread.sleep(50)
            // idleFor moves the main looper's clock on by one second and runs whatever falls due
            // in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        // its refresh asks the live's metadata again
        ScreensKoin.until { liveAsks().takeIf { it > asked } }
        // For example, a work enqueued at 1000 with a delay of 60000 has nextScheduleTimeMillis
        // 61000 and since 1000, so the clock must read at least 61000 here.
        assertTrue(ShadowSystem.currentTimeMillis() - since >= delayToRefresh)
        StartedPlayer.tapButton(activity, "radio", "Arrêt")
        StartedPlayer.await(activity, STOPPED)
    }

    @Test
    fun playPauseAndStopReachTheTrackers() {
        // the back end stand-in answers the whole class: the requests of this test come after these
        val earlier = backend.requests().size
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
        // hits is locked while it is filtered, and the a value of each audio hit is kept; at least
        // five are awaited, because hits can arrive after the stop's state shows.
        val audio = ScreensKoin.until {
            synchronized(atInternet.hits) { atInternet.hits.filter { it["type"] == "audio" }.map { it["a"] } }
                .takeIf { it.size >= 5 }
        }
        assertEquals(listOf("play", "pause", "stop", "play", "stop"), audio)
        // Only requests after the earlier count are read, and from each HEAD /? request the
        // type_evenement value is taken; media_move is dropped, and the !! fails if a request
        // lacks the value.
        val kirby = ScreensKoin.until {
            backend.requests().drop(earlier).filter { it.startsWith("HEAD /?") }
                .map { Regex("type_evenement=(\\w+)").find(it)!!.groupValues[1] }.filter { it != "media_move" }
                .takeIf { it.size >= 5 }
        }
        assertEquals(listOf("media_play", "media_pause", "media_stop", "media_play", "media_stop"), kirby)
    }
}
