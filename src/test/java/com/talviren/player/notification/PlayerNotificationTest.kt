/*
 * Drives the player's NotificationManager from a Robolectric media session and reads back what it
 * posts to the shadow of Android's notification manager. The test sets a playback state and then
 * builds the manager. It calls setUpNotification before updateNotification, in the same order as
 * the service. From then on, each new state set on the session is followed by idling the main
 * looper. The test then checks the posted action titles and the intent action behind each button.
 * The delete intent and the onNotificationDismissed callback show that a dismissal reaches the
 * player.
 */
package com.talviren.player.notification

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.R
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerNotificationTest {

    /**
     * The Robolectric application, shared by the session, the manager under test and every shadow
     * lookup below.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * An active session whose token is handed to the manager, so a state set here reaches the
     * notification; its metadata carries only a content title.
     */
    private val session = MediaSessionCompat(context, "test").apply {
        isActive = true
        setMetadata(
            MediaMetadataCompat.Builder()
                .putString(NotificationMetadata.METADATA_KEY_NOTIFICATION_CONTENT_TITLE, "ici Orléans")
                .build()
        )
    }

    /**
     * Builds a state at position 0 and speed 1 with play, pause and stop allowed, putting the
     * media type into the extras under the key the playback package reads; only the state and the
     * type vary between cases.
     */
    private fun state(state: Int, mediaType: Int) = PlaybackStateCompat.Builder()
        .setState(state, 0L, 1f)
        .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP)
        .setExtras(Bundle().apply { putInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, mediaType) })
        .build()

    private fun postedActionTitles(): List<String> {
        // Session updates and notification posting run on the paused main looper, so it is idled
        // first or the titles read would be those of the previous state.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Every update is posted under the same fixed id, so this one lookup always sees the
        // latest notification.
        val notification = shadowOf(manager).getNotification(NotificationManager.NOTIFICATION_ID)
        return notification.actions.map { it.title.toString() }
    }

    /**
     * Does not idle the looper: it reads the notification left by the preceding postedActionTitles
     * call, and first fails if no button has that title.
     */
    private fun intentActionOf(title: String): String? {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val action = shadowOf(manager).getNotification(NotificationManager.NOTIFICATION_ID).actions
            .first { it.title.toString() == title }
        // The shadow exposes the intent the PendingIntent wraps; its action string is what
        // distinguishes one button's press from another.
        return shadowOf(action.actionIntent).savedIntent.action
    }

    @Test
    fun notificationButtonsFollowTheStateAndDismissReachesThePlayer() {
        val configuration = ServiceConfiguration.Builder()
            .setNotificationIconResId(R.drawable.pv_vd_notif_default)
            .build()
        // The first state is set before the manager exists, so the manager finds it already on the
        // session.
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PLAYING, 0x10))
        val notificationManager = NotificationManager(
            context, context.packageName, session.sessionToken, Logger(false, false), configuration
        )
        // Runs whatever the manager's constructor queued on the main looper before the
        // notification is set up.
        shadowOf(Looper.getMainLooper()).idle()
        // As the service does when playback starts.
        notificationManager.setUpNotification()
        notificationManager.updateNotification()

        // A plain live stream that plays offers Stop.
        assertEquals(listOf("Stop"), postedActionTitles())
        // The button's title and its intent action are checked separately, since either could
        // change without the other.
        assertEquals("com.talviren.player.notif.action.stop", intentActionOf("Stop"))

        // A paused programme (AOD) offers backward, play and forward.
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PAUSED, 0x100))
        assertEquals(listOf("Reculer de 15 secondes", "Lecture", "Avancer de 30 secondes"), postedActionTitles())
        assertEquals("com.talviren.player.notif.action.play", intentActionOf("Lecture"))

        // Playing it offers pause.
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PLAYING, 0x100))
        assertEquals(listOf("Reculer de 15 secondes", "Pause", "Avancer de 30 secondes"), postedActionTitles())
        assertEquals("com.talviren.player.notif.action.pause", intentActionOf("Pause"))

        // Swiping the notification away reaches the player through its delete intent.
        var dismissed = false
        // The callback is assigned only after the notification was posted, so the assertion shows
        // it is read when the delete intent is handled, not when the intent is built.
        notificationManager.onNotificationDismissed = { dismissed = true }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        shadowOf(manager).getNotification(NotificationManager.NOTIFICATION_ID).deleteIntent.send()
        // The sent intent is delivered on the main looper, so dismissed stays false until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }
}
