/*
 * Schedules and cancels a system alarm that broadcasts the standby-stop action at a wall-clock
 * time. Both methods build a matching PendingIntent with request code 0 and the same action.
 * Because of this, cancelSystemStandby finds the alarm that scheduleSystemStandby set, and
 * scheduling again replaces the earlier alarm instead of adding a second one.
 */
package com.talviren.radio.francebleu.android.data.standby.datasource

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlarmManager.RTC_WAKEUP
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class StandbyAlarmDatasource(
    private val context: Context,
    private val timber: TimberProvider
) {

    @SuppressLint("UnspecifiedImmutableFlag", "MissingPermission")
    fun scheduleSystemStandby(triggerAtMillis: Long) {
        timber.i(LOG_TAG, "scheduleSystemStandby $triggerAtMillis")
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(ACTION_STANDBY_STOP)
        val pendingIntent =
            if (SDK_INT >= M) {
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, 0, intent, 0)
            }

        if (SDK_INT >= M) {
            // RTC_WAKEUP wakes the device at the given time; the AllowWhileIdle variant, available
            // from API 23, can still fire while the device is in Doze.
            alarmManager.setExactAndAllowWhileIdle(RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else {
            alarmManager.setExact(RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun cancelSystemStandby() {
        timber.i(LOG_TAG, "cancelSystemStandby")
        val intent = Intent(ACTION_STANDBY_STOP)
        // The intent must match the scheduled one in action, request code and flags, or cancel
        // would not find the alarm.
        val pendingIntent =
            if (SDK_INT >= M) {
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, 0, intent, 0)
            }
        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        // cancel removes the matching alarm and does nothing when none is pending.
        alarmManager.cancel(pendingIntent)
    }

    companion object {
        /**
         * Used as LOG_TAG for Timber logger methods.
         */
        private const val LOG_TAG = "StandbyAlarmDatasource"

        /**
         * Used as the [Intent] action of the system standby alarm.
         */
        private const val ACTION_STANDBY_STOP = "ACTION_STANDBY_STOP"
    }
}
