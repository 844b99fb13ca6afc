/*
 * Schedules an exact wake-up alarm, set to fire immediately, that broadcasts to
 * OnPlayerStartBroadcastReceiver, and cancels it again. setPlayerAlarm builds the pending intent,
 * schedules it only when exact alarms are permitted, and returns it so the caller can later pass
 * it to cancelPlayerAlarm.
 */
package com.talviren.player.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.talviren.player.OnPlayerStartBroadcastReceiver
import com.talviren.player.playback.withImmutableFlag

object AlarmManagerUtils {

    private const val ON_PLAYER_START_PENDING_INTENT_REQUEST_CODE = 164

    fun setPlayerAlarm(alarmManager: AlarmManager, context: Context): PendingIntent? {
        // From Android 12 (S) exact alarms can be denied; in that case nothing is scheduled and
        // null is returned.
        if (!canExactAlarmsBeScheduled(alarmManager)) return null
        val alarmPendingIntent = getAlarmPendingIntent(context)
        // Before Android 6 (M) there is no variant that allows firing while idle; from M on it is
        // used so the alarm is not held back by Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), alarmPendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                alarmPendingIntent
            )
        }
        return alarmPendingIntent
    }

    fun cancelPlayerAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent) {
        alarmManager.cancel(pendingIntent)
    }

    private fun getAlarmPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, OnPlayerStartBroadcastReceiver::class.java).apply {
            action = "com.talviren.player.ON_PLAYER_START_ALARM_ACTION"
        }
        // The fixed request code together with FLAG_UPDATE_CURRENT makes repeated calls return the
        // same pending intent instead of creating new ones.
        return PendingIntent.getBroadcast(
            context, ON_PLAYER_START_PENDING_INTENT_REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag
        )
    }

    private fun canExactAlarmsBeScheduled(alarmManager: AlarmManager): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()
}
