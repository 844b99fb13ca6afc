/*
 * Each test starts the app, starts playback, and drives it from outside the app's screens: through
 * notification actions, headset key broadcasts, and an alarm's pending intent. The private helpers
 * share the activity field. tapNotification polls the notification manager for an action by title
 * and sends its intent. press broadcasts a key down and up, and await polls PlayerStateProvider
 * until the session reports the wanted state and media id. playReplayEpisode starts the app itself
 * and leaves e01.aod playing from the Replay tab's queue.
 */
package com.talviren.radio.francebleu.android

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PAUSED
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * From the started app (after onboarding in Gironde), what plays answers the player's
 * notification buttons and the media buttons, and an alarm's ring starts the live.
 */
class PlayerControlsStartTest : PlayerStartTest() {

    /** Taps the notifications' button titled [title], as the user does, once it shows. */
    private fun tapNotification(title: String) {
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // The actions of all notifications are searched, so when two notifications offer the same
        // title, the first one found wins.
        fun button() = notifications.allNotifications.flatMap { it.actions.orEmpty().asList() }.firstOrNull { it.title == title }
        // Up to 20 settles, turning only while the button is missing.
        repeat(20) { if (button() == null) StartedApp.settle(activity, 1) }
        (button() ?: throw AssertionError("no \"$title\" on the notifications: ${notifications.allNotifications.flatMap { it.actions.orEmpty().map { a -> a.title } }}"))
            .actionIntent.send()
        // One settle lets the player act on the sent intent before the caller checks the state.
        StartedApp.settle(activity, 1)
    }

    /** A key pressed and released on a headset: the system broadcasts it to the app's package. */
    private fun press(code: Int) {
        // Down then up, as in a real press, each in its own broadcast aimed only at this package.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(activity.packageName).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(it, code)))
        }
        StartedApp.settle(activity, 1)
    }

    /** Looper turns until the app has the session [state] on [mediaId] (on any media if null). */
    private fun await(state: IciPlaybackStateCompat, mediaId: String?) {
        val player = GlobalContext.get().get<PlayerStateProvider>()
        repeat(300) {
            // A null playerPlaybackState, as before anything plays, counts as not yet.
            if (player.playerPlaybackState?.let { it.state == state && (mediaId == null || it.mediaId == mediaId) } == true) return
            StartedApp.settle(activity, 1)
        }
        // After 300 settles without a match the test fails, naming the last state seen.
        throw AssertionError("not $state on $mediaId: ${player.playerPlaybackState}")
    }

    /** The Replay tab's second recent episode, queued with the others as the tab does. */
    private fun playReplayEpisode() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapLast(activity, "Replay")
        StartedApp.await(activity, "Récents")
        // The episode plays from the tab's queue, so next and previous have neighbours to move to.
        StartedPlayer.tapButton(activity, "Épisode 1", "Lecture")
        await(PLAYING, "e01.aod")
    }

    @Test
    fun theNotificationStopsAndRestartsTheLive() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        await(PLAYING, "27.live")
        tapNotification("Stop")
        await(STOPPED, "27.live")
        tapNotification("Lecture")
        await(PLAYING, "27.live")
    }

    @Test
    fun theNotificationPausesResumesAndMovesInThePlaylist() {
        playReplayEpisode()
        tapNotification("Pause")
        await(PAUSED, "e01.aod")
        tapNotification("Lecture")
        await(PLAYING, "e01.aod")
        // paused, the episode cannot run on to the next by itself
        tapNotification("Pause")
        await(PAUSED, "e01.aod")
        // From e01.aod, Suivant lands on e03.aod in this queue, and Précédent then comes back to
        // e01.aod.
        tapNotification("Suivant")
        await(PLAYING, "e03.aod")
        tapNotification("Précédent")
        await(PLAYING, "e01.aod")
    }

    /**
     * A headset's keys; its next and previous keys are not offered on the session (the player's
     * default actions give them as the notification's own buttons).
     */
    @Test
    fun mediaButtonsPauseResumeAndStop() {
        playReplayEpisode()
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        await(PAUSED, "e01.aod")
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        await(PLAYING, "e01.aod")
        press(KeyEvent.KEYCODE_MEDIA_STOP)
        // A null media id leaves the media after the stop unchecked.
        await(STOPPED, null)
    }

    @Test
    fun anAlarmRingPlaysTheLiveAndItsNotificationStopsIt() {
        activity = StartedPlayer.startIn()
        // as the app's alarm screens store it: the first station offered, the live
        RfAlarmManager.newInstance(activity).createOrUpdate(Alarm(hour = 7, minute = 30, enable = true, customValue = "LIVE"))
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Up to 100 settles until AlarmManager holds a scheduled alarm.
        repeat(100) { if (alarms.peekNextScheduledAlarm() == null) StartedApp.settle(activity, 1) }
        // Sending the scheduled operation rings the alarm now instead of at 7:30.
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        await(PLAYING, "27.live")
        // the ring's notification, once the live plays: its stop ends the live
        tapNotification("Arrêter")
        await(STOPPED, "27.live")
    }
}
