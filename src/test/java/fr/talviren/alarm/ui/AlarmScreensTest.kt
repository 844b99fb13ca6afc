/*
 * Walks through the alarm screens inside a subclass of AbstractAlarmActivity that records each
 * tracking hook as a string. The flow goes from the list to the create button and the time picker,
 * then to the edit screen where a day is toggled, then to validation into RfAlarmManager and
 * scheduling with AlarmManager. It ends back on the list, where the row is opened and deleted.
 * Storage, view-model updates and scheduling run off the main thread, so every step waits with
 * waitFor.
 */
package fr.talviren.alarm.ui

import android.app.AlarmManager
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.ui.model.StationItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {

    /**
     * Answers true to userCanCreateAlarm and turns each tracking hook into an event string, such
     * as "created LIVE 7:30", that the test waits for.
     */
    class TestAlarmsActivity : AbstractAlarmActivity() {
        val events = mutableListOf<String>()
        override fun userCanCreateAlarm() = true
        override fun alarmsDisplayed() { events += "alarms" }
        override fun createAlarmDisplayed() { events += "create" }
        override fun editAlarmDisplayed() { events += "edit" }
        override fun createAlarmSelected() { events += "create selected" }
        override fun onTrackUserCreateAlarm(source: String, hour: Int, minute: Int) { events += "created $source $hour:$minute" }
        override fun onTrackUserDeleteAlarm() { events += "deleted" }
    }

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 5 s, idling the main looper between 20 ms sleeps, then idles once more and
     * asserts, so a timeout fails the test instead of returning silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }

    @Test
    fun createThenEditAndDeleteAnAlarmFromTheScreens() {
        // The station's last value, LIVE, ends up both in the stored alarm's customValue and in
        // the create event.
        val station = StationItemDto(R.drawable.ic_alarm_theme_bleu, Color.BLUE, "ici", "LIVE")
        val intent = Intent(context, TestAlarmsActivity::class.java)
            .putParcelableArrayListExtra(AbstractAlarmActivity.EXTRA_KEY_STATIONS, arrayListOf(station))
        val controller = Robolectric.buildActivity(TestAlarmsActivity::class.java, intent)
        // The theme is set on the created activity before setup, because setup is what builds the
        // activity's views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val manager = RfAlarmManager.newInstance(context)

        // The placeholder group becomes visible once the empty list has loaded.
        waitFor { activity.findViewById<View>(R.id.alarms_place_holder_groups)?.visibility == View.VISIBLE }

        // Create: the button opens the time picker, its time opens the edit screen.
        activity.findViewById<View>(R.id.alarms_create_alarm_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The picker's 7:30 becomes the hour 7 and minute 30 checked on the stored alarm below.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.findViewById<View>(R.id.alarm_days_monday) != null }
        // Waits for both the day view and the enabled time field before Monday is toggled.
        waitFor { activity.findViewById<View>(R.id.alarm_time).isEnabled }
        activity.findViewById<View>(R.id.alarm_days_monday).performClick()
        // The day is stored by the screen's view model off the main thread.
        val editScreen = activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_EDIT_ALARM")!!
        val editViewModel = ViewModelProvider(editScreen)[EditAlarmViewModel::class.java]
        // The view state flow's first value is read blocking on each poll, until its days are
        // exactly Monday.
        waitFor { runBlocking { editViewModel.viewState.first().alarm.days } == listOf(Calendar.MONDAY) }
        // Validation through the options menu is what stores the alarm in the manager.
        shadowOf(activity).clickMenuItem(R.id.menu_validate)
        waitFor { manager.getAll().isNotEmpty() }

        val alarm = manager.getAll().single()
        assertEquals(7, alarm.hour)
        assertEquals(30, alarm.minute)
        assertEquals(listOf(Calendar.MONDAY), alarm.days)
        assertEquals("LIVE", alarm.customValue)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is scheduled after it is stored, off the main thread too (peek: reading the next
        // alarm with getNextScheduledAlarm would also remove it).
        waitFor { shadowOf(alarmManager).peekNextScheduledAlarm() != null }
        // The trigger time must equal the manager's computed next alarm, which is the next Monday
        // at 7:30.
        assertEquals(manager.getNextAlarm()!!.atTimeMillis, shadowOf(alarmManager).peekNextScheduledAlarm()!!.triggerAtTime)
        waitFor { activity.events.contains("created LIVE 7:30") }

        // Back on the list: one row; tapping it opens the edit screen, where delete removes it.
        val list = activity.findViewById<RecyclerView>(R.id.alarms_recyclerview)
        waitFor { list.adapter?.itemCount == 1 }
        // The list is measured and laid out at 1080 by 1920 so that a view holder exists for
        // position 0 and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findViewById<View>(R.id.alarm_delete_button)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.alarm_delete_button).performClick()
        waitFor { manager.getAll().isEmpty() }
        // The ring is cancelled just after the row is deleted.
        waitFor { shadowOf(alarmManager).peekNextScheduledAlarm() == null }
        waitFor { activity.events.contains("deleted") }
        // The list view is still present after the deletion, so the activity is back on the list
        // screen.
        assertNotNull(activity.findViewById<View>(R.id.alarms_recyclerview))
    }
}
