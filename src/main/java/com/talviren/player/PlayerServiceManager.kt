/*
 * Keeps a player service's media notification in step with playback and moves the service into the
 * foreground once playback is buffering or playing. Construction builds a NotificationManager that
 * is wired to the service's pending-intent factory and stop callback, then publishes this manager
 * through the companion until onServiceDestroyed clears it. onPlaybackStart refreshes the
 * notification and, while not yet in the foreground, calls setServiceInForeground. On API 31+ a
 * refused start schedules a wake alarm instead, and onServiceStopped cancels that alarm.
 * isServiceInForeground is the shared flag: startPlayerServiceInForeground sets it and
 * onServiceStopped resets it.
 */
package com.talviren.player

import android.app.AlarmManager
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.notification.NotificationManager
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isPlaying
import com.talviren.player.utils.AlarmManagerUtils

import kotlinx.coroutines.runBlocking

internal class PlayerServiceManager(
    serviceConfiguration: ServiceConfiguration,
    private val playerService: PlayerService,
    private val logger: Logger
) {
    /**
     * Used only to schedule and cancel the wake alarm.
     */
    private val alarmManager: AlarmManager = playerService.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val notificationManager: NotificationManager = try {
        setUpNotificationManager(
            playerService.applicationContext,
            playerService.packageName,
            playerService.sessionToken,
            serviceConfiguration
        )
    } catch (e: IllegalStateException) {
        // Only IllegalStateException is wrapped with this message; any other exception from
        // construction propagates unchanged.
        throw IllegalStateException("Could not create a MediaNotificationManager", e)
    }

    /**
     * Gates the foreground attempt in onPlaybackStart; it becomes true only after startForeground
     * actually ran.
     */
    private var isServiceInForeground: Boolean = false

    /**
     * Holds the alarm scheduled when a foreground start is refused, so it can be cancelled later.
     */
    private var wakePhonePendingIntent: PendingIntent? = null

    init {
        // A later construction replaces this reference, and onServiceDestroyed sets it back to
        // null.
        instance = this
    }

    @JvmName("onPlaybackStart")
    fun onPlaybackStart() {
        // The calling thread blocks until the notification refresh and the foreground attempt
        // finish on the main dispatcher.
        runBlocking(PlayerCoroutineDispatcherProvider.main) {
            updateNotification()
            if (!isServiceInForeground) {
                // ForegroundServiceStartNotAllowedException exists only from API 31, so the catch
                // is limited to that range.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        // If refused, the flag stays false, so the next onPlaybackStart tries
                        // again.
                        setServiceInForeground()
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        // Foreground start refused: schedule an alarm to wake the phone instead
                        wakePhonePendingIntent = AlarmManagerUtils.setPlayerAlarm(alarmManager, playerService)
                    }
                } else {
                    setServiceInForeground()
                }
            }
        }
    }

    @JvmName("setServiceInForeground")
    fun setServiceInForeground() {
        val notification = notificationManager.setUpNotification()

        // Returns without touching isServiceInForeground, so a later call can retry.
        if (!notificationManager.isNotificationStarted()) {
            logger.d(TAG, "service cannot be started because notificationState=false")
            return
        }
        val playBackState = notificationManager.getPlayBackState()
        // Without a playback state, readiness cannot be checked, so nothing is started.
        if (playBackState == null) {
            logger.d(TAG, "Notification creation aborted playbackState is null")
            return
        }
        setPlayerServiceInForeground(playBackState, notification)
    }

    @JvmName("onServiceDestroyed")
    fun onServiceDestroyed() {
        // Only drops the published reference; stopping the notification is left to
        // onServiceStopped.
        instance = null
    }

    @JvmName("onServiceStopped")
    fun onServiceStopped() {
        // The flag is reset last, so the next onPlaybackStart attempts the foreground start again.
        cancelWakePhonePendingIntent()
        notificationManager.stopNotification()
        isServiceInForeground = false
    }

    @JvmName("cancelWakePhonePendingIntent")
    fun cancelWakePhonePendingIntent() {
        // No-op when no alarm was ever scheduled.
        wakePhonePendingIntent?.let {
            AlarmManagerUtils.cancelPlayerAlarm(alarmManager, it)
        }
    }

    private fun updateNotification() {
        // The built notification is discarded here; updateNotification publishes the current
        // state.
        notificationManager.setUpNotification()
        notificationManager.updateNotification()
    }

    private fun setUpNotificationManager(
        context: Context,
        packageName: String,
        token: MediaSessionCompat.Token?,
        configuration: ServiceConfiguration
    ): NotificationManager {
        return NotificationManager(
            context = context,
            packageName = packageName,
            token = token,
            logger = logger,
            configuration = configuration
        ).apply {
            getNotificationPendingIntent = { playerService.getNotificationPendingIntent(it) }
            // Dismissing the notification stops the whole service.
            onNotificationDismissed = { playerService.stop() }
        }
    }

    private fun setPlayerServiceInForeground(playbackState: PlaybackStateCompat, notification: Notification) {
        // Clears the dismissed state before the attempt, even when playback then turns out not
        // ready.
        notificationManager.setNotificationStateDismissed(false)

        startPlayerServiceInForeground(playbackState, notification)
    }

    private fun startPlayerServiceInForeground(playbackState: PlaybackStateCompat, notification: Notification) {
        // Example: a paused state is neither buffering nor playing, so the flag becomes false and
        // the notification is unlinked.
        isServiceInForeground = if (isPlayerReadyToStartService(playbackState)) {
            playerService.keepServiceRunning()
            // Above API 33 the overload that takes the media-playback service type is used; older
            // levels use the two-argument form.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                playerService.startForeground(
                    NotificationManager.NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                playerService.startForeground(NotificationManager.NOTIFICATION_ID, notification)
            }
            // Refreshed after startForeground, then marked as linked to the service.
            notificationManager.updateNotification()
            notificationManager.setNotificationLinkedToService(true)
            true
        } else {
            notificationManager.setNotificationLinkedToService(false)
            false
        }
    }

    private fun isPlayerReadyToStartService(playbackState: PlaybackStateCompat): Boolean {
        return playbackState.isBuffering || playbackState.isPlaying
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(PlayerServiceManager::class.java)

        /**
         * Readable everywhere, but assigned only inside this class.
         */
        var instance: PlayerServiceManager? = null
            private set
    }
}
