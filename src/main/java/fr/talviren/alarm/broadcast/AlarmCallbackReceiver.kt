/*
 * Rebuilds the Alarm from each broadcast's extras, then dispatches on the action. A ring resets
 * the alarm through AlarmDomain before calling the onRang hook. Snooze and stop cancel the ring
 * notification, write the alarm and then call their own hook. The notification appears only when a
 * subclass calls back, and its buttons and swipe-away send snooze and stop broadcasts with the
 * same alarm back into onReceive.
 */
package fr.talviren.alarm.broadcast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import fr.talviren.alarm.R
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm

/**
 * Receives the alarm library's broadcasts, all sent to the app's own package: the data update,
 * the ring scheduled through AlarmManager, and the snooze and stop actions of the ring
 * notification. The app extends it (and declares it for the ring, snooze and stop actions) to
 * start and stop its playback.
 */
open class AlarmCallbackReceiver : BroadcastReceiver() {

    /**
     * Calling onRangCustomSucceed is what posts the ring notification, so a subclass that never
     * calls it shows none.
     */
    interface OnRangCustomCallback {
        fun onRangCustomSucceed()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Null when the intent has no extras; the ring, snooze and stop branches then do nothing.
        val alarm = intent.extras?.let { Alarm.Mapper().fromBundle(it) }
        when (intent.action) {
            ACTION_ON_DATA_UPDATE -> onDataUpdate(context)
            ACTION_ON_RANG -> if (alarm != null) {
                // Clears a consumed snooze and schedules the next ring.
                AlarmDomain.newInstance(context).stop(alarm)
                onRang(context, alarm, object : OnRangCustomCallback {
                    override fun onRangCustomSucceed() = showRangNotification(context, alarm)
                })
            }
            ACTION_ON_SNOOZE -> if (alarm != null) {
                cancelRangNotification(context)
                // Sets snoozeAtMillis to now plus snoozeTimeInMillis and reschedules the next
                // ring.
                AlarmDomain.newInstance(context).snooze(alarm)
                onSnooze(context)
            }
            ACTION_ON_STOP -> if (alarm != null) {
                cancelRangNotification(context)
                // Sets snoozeAtMillis to -1, as a ring does, then reschedules.
                AlarmDomain.newInstance(context).stop(alarm)
                onStop(context)
            }
        }
    }

    /**
     * These hooks do nothing by default; a subclass overrides only the ones it needs.
     */
    open fun onDataUpdate(context: Context) = Unit

    open fun onRang(context: Context, alarm: Alarm, callback: OnRangCustomCallback) = Unit

    open fun onSnooze(context: Context) = Unit

    open fun onStop(context: Context) = Unit

    private fun showRangNotification(context: Context, alarm: Alarm) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8.0 on; creating the same id again on
        // every ring does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.alarm_notification_channel),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm_on)
            .setContentTitle(context.getString(R.string.alarm_notification_title))
            .addAction(0, context.getString(R.string.alarm_notification_snooze), actionIntent(context, ACTION_ON_SNOOZE, alarm))
            .addAction(0, context.getString(R.string.alarm_notification_stop), actionIntent(context, ACTION_ON_STOP, alarm))
            .setDeleteIntent(actionIntent(context, ACTION_ON_STOP, alarm))
            .build()
        // With one fixed id, a new ring replaces any ring notification still shown, and
        // cancelRangNotification needs no alarm to remove it.
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun cancelRangNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    /**
     * The request code is the action's hash, so snooze and stop get distinct PendingIntents, while
     * the stop button and the delete intent share one. FLAG_UPDATE_CURRENT puts the latest alarm's
     * extras into it.
     */
    private fun actionIntent(context: Context, action: String, alarm: Alarm): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            action.hashCode(),
            Intent(action).setPackage(context.packageName).putExtras(Alarm.Mapper().toBundle(alarm)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * AlarmDomain sends the data update and ring broadcasts with these same strings.
     */
    companion object {
        const val ACTION_ON_DATA_UPDATE = "fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION"
        const val ACTION_ON_RANG = "fr.talviren.alarm.ALARM_CALLBACK_ON_RANG_ACTION"
        const val ACTION_ON_SNOOZE = "fr.talviren.alarm.ALARM_CALLBACK_ON_SNOOZE_ACTION"
        const val ACTION_ON_STOP = "fr.talviren.alarm.ALARM_CALLBACK_ON_STOP_ACTION"
        private const val CHANNEL_ID = "fr.talviren.alarm.channel"
        private const val NOTIFICATION_ID = 7311
    }
}
