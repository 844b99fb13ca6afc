/*
 * Runs RfAlarmManager end to end under Robolectric. Storing an alarm schedules it with the system
 * AlarmManager. Firing that PendingIntent broadcasts a ring to the app's AlarmCallbackReceiver
 * subclass, and the ring notification's first action snoozes the alarm five minutes ahead. The
 * second test follows an update listener through registration, creation, deletion and removal. The
 * manager does part of its work off the main thread, so results are awaited by idling the main
 * looper with short sleeps in between.
 */
package fr.talviren.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RfAlarmManagerTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Records which callbacks arrived and keeps the ring's alarm and callback, so the test can act
     * as the app and report playback success afterwards.
     */
    private class RecordingReceiver : AlarmCallbackReceiver() {
        val events = mutableListOf<String>()
        var callback: OnRangCustomCallback? = null
        var rangAlarm: Alarm? = null
        override fun onRang(context: Context, alarm: Alarm, callback: OnRangCustomCallback) {
            events += "rang"; rangAlarm = alarm; this.callback = callback
        }
        override fun onSnooze(context: Context) { events += "snooze" }
        override fun onStop(context: Context) { events += "stop" }
    }

    @Test
    fun alarmIsScheduledRingsAndSnoozesThroughTheReceiver() {
        val manager = RfAlarmManager.newInstance(context)
        // One hour ahead keeps the alarm in the future, so getNextAlarm returns it whatever the
        // current time is.
        val inOneHour = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        manager.createOrUpdate(
            Alarm(hour = inOneHour.get(Calendar.HOUR_OF_DAY), minute = inOneHour.get(Calendar.MINUTE), enable = true, volume = 7)
        )

        val stored = manager.getAll().single()
        assertNotNull(stored.id)
        val next = manager.getNextAlarm()!!
        val scheduled = shadowOf(alarmManager).nextScheduledAlarm!!
        // Links the manager's computed next time to the trigger time that AlarmManager actually
        // holds.
        assertEquals(next.atTimeMillis, scheduled.triggerAtTime)

        val receiver = RecordingReceiver()
        // Only the ring and snooze actions are registered, so stop events never reach this
        // receiver.
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(AlarmCallbackReceiver.ACTION_ON_RANG)
            addAction(AlarmCallbackReceiver.ACTION_ON_SNOOZE)
        }, Context.RECEIVER_NOT_EXPORTED)

        // AlarmManager fires: the library broadcasts the ring to the app's receiver.
        scheduled.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rang"), receiver.events)
        assertEquals(7, receiver.rangAlarm!!.volume)

        // Playback started: the ring notification offers snooze and stop.
        receiver.callback!!.onRangCustomSucceed()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals(2, notification.actions.size)

        val before = System.currentTimeMillis()
        notification.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rang", "snooze"), receiver.events)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        val snoozed = manager.getNextAlarm()!!
        // The exact instant of the click is unknown, so the snooze time is accepted anywhere from
        // five minutes after the clock reading taken before the click to five minutes after now.
        assertTrue(snoozed.atTimeMillis in before + 5 * 60_000L..System.currentTimeMillis() + 5 * 60_000L)
        assertEquals(snoozed.atTimeMillis, shadowOf(alarmManager).nextScheduledAlarm!!.triggerAtTime)
    }

    @Test
    fun listenersGetTheDataOnRegisterAndOnEveryChange() {
        val manager = RfAlarmManager.newInstance(context)
        val updates = mutableListOf<Pair<NextAlarm?, Int>>()
        // Each update is reduced to the next alarm and the alarm count; an empty store gives null
        // to 0.
        val listener: (NextAlarm?, Array<Alarm>) -> Unit = { next, alarms -> updates += next to alarms.size }

        manager.addOnUpdateListener(listener)
        // Registering alone delivers the current state once, before any change is made.
        idleAsync()
        assertEquals(listOf<Pair<NextAlarm?, Int>>(null to 0), updates)

        // A Monday-only alarm at 6:30 always has a next time within the coming week, so the next
        // alarm is non-null.
        manager.createOrUpdate(Alarm(hour = 6, minute = 30, enable = true, days = listOf(Calendar.MONDAY)))
        idleAsync()
        assertEquals(2, updates.size)
        assertEquals(1, updates[1].second)
        assertNotNull(updates[1].first)

        // Deleting the only alarm cancels the AlarmManager alarm.
        manager.delete(manager.getAll().single().id!!)
        idleAsync()
        assertNull(updates[2].first)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)

        // clearAll still runs after removal, but the size stays at three, which shows the listener
        // is detached.
        manager.removeOnUpdateListener(listener)
        manager.clearAll()
        idleAsync()
        assertEquals(3, updates.size)
    }

    /**
     * Three idle-and-sleep rounds give background work about 150 ms to post its results; the final
     * idle runs whatever was posted during the last sleep.
     */
    private fun idleAsync() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
