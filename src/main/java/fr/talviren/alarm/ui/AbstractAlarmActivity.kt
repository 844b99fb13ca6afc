/*
 * Hosts the alarm screens in one activity and reads its settings (theme, stations, action bar
 * flag, station selection type, station image visibility) from the launch intent's extras each
 * time they are used. On a fresh start it shows the alarms list fragment. The AlarmsListener
 * navigation callbacks then swap in an edit fragment built from the same extras, and each swap is
 * pushed onto the back stack. The remaining listener events are passed to abstract hooks that a
 * concrete subclass supplies.
 */
package fr.talviren.alarm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme

abstract class AbstractAlarmActivity : AppCompatActivity(), AlarmsListener {

    /**
     * Answers the listener's userCanCreateAlarmEvent query; the subclass decides the result.
     */
    abstract fun userCanCreateAlarm(): Boolean

    abstract fun alarmsDisplayed()

    abstract fun createAlarmDisplayed()

    abstract fun editAlarmDisplayed()

    abstract fun createAlarmSelected()

    abstract fun onTrackUserCreateAlarm(source: String, hour: Int, minute: Int)

    abstract fun onTrackUserDeleteAlarm()

    private val alarmTheme: Theme
        get() {
            // Without the extra the theme is DEFAULT. With it, the stored int is turned back into
            // a Theme by parseFromAttrsEnumValue.
            return if (intent.hasExtra(EXTRA_KEY_THEME)) {
                Theme.parseFromAttrsEnumValue(intent.getIntExtra(EXTRA_KEY_THEME, Theme.DEFAULT.attrsEnumValue))
            } else {
                Theme.DEFAULT
            }
        }

    private val stations: ArrayList<StationItemDto>?
        get() {
            return if (intent.hasExtra(EXTRA_KEY_STATIONS)) {
                // Stays null when the extra is absent, and that null is passed unchanged to both
                // fragment factories.
                intent.getParcelableArrayListExtra(EXTRA_KEY_STATIONS)
            } else null
        }

    private val addActionBar: Boolean
        get() = intent.getBooleanExtra(EXTRA_KEY_ADD_ACTION_BAR, false)

    private val selectStationType: SelectStationType
        get() = if (intent.hasExtra(EXTRA_KEY_SELECT_STATION_TYPE)) {
            SelectStationType.parseFromAttrsEnumValue(
                intent.getIntExtra(EXTRA_KEY_SELECT_STATION_TYPE, SelectStationType.SPINNER.ordinal)
            )
        } else {
            SelectStationType.SPINNER
        }

    private val selectedStationImageVisible: Boolean
        get() = intent.getBooleanExtra(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, true)

    companion object {

        // These tags are used both to look up an existing fragment and to label the one that
        // replaces it.
        private const val TAG_FRAGMENT_ALARMS = "TAG_FRAGMENT_ALARMS"
        private const val TAG_FRAGMENT_EDIT_ALARM = "TAG_FRAGMENT_EDIT_ALARM"

        // Public keys that callers use to fill the launch intent read by the properties above.
        const val EXTRA_KEY_THEME = "EXTRA_KEY_THEME"
        const val EXTRA_KEY_STATIONS = "EXTRA_KEY_STATIONS"
        const val EXTRA_KEY_ADD_ACTION_BAR = "EXTRA_KEY_ADD_ACTION_BAR"
        const val EXTRA_KEY_SELECT_STATION_TYPE = "EXTRA_KEY_SELECT_STATION_TYPE"
        const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE = "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the back stack itself, so adding the list
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            loadFragment(tag = TAG_FRAGMENT_ALARMS)
        }
    }

    override fun onBackPressed() {
        // The list fragment is the first back-stack entry. With list plus editor (2 entries), back
        // pops the editor; at 1 entry the activity finishes instead of leaving the content view
        // empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Load the given fragment, or the one matching [tag] when none is given.
     */
    private fun loadFragment(fragment: Fragment? = null, tag: String) {
        // Resolution order is: the given fragment, then one already registered under the tag, then
        // a new one built from the tag. Only the alarms tag can be built, so the edit tag with no
        // fragment resolves to null and nothing happens.
        val localFragment = fragment
            ?: supportFragmentManager.findFragmentByTag(tag)
            ?: getFragmentFromTag(tag)

        localFragment?.let {
            if (tag.isNotEmpty()) {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.alarm_fade_in,
                        R.anim.alarm_fade_out,
                        R.anim.alarm_fade_in,
                        R.anim.alarm_fade_out
                    )
                    .replace(android.R.id.content, it, tag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun getFragmentFromTag(tag: String): Fragment? {
        return when (tag) {
            TAG_FRAGMENT_ALARMS -> {
                return AlarmsFragment.newInstance(addActionBar, stations, selectedStationImageVisible)
            }
            else -> null
        }
    }

    /**
     * Opens the editor for a new alarm, prefilled with the given time and days.
     */
    override fun navigateToCreateAlarmEvent(hour: Int, minute: Int, daysOfWeek: ArrayList<Int>?) {
        loadFragment(
            EditAlarmFragment.newInstance(
                alarmTheme,
                addActionBar,
                stations,
                selectStationType,
                selectedStationImageVisible,
                hour,
                minute,
                daysOfWeek
            ),
            TAG_FRAGMENT_EDIT_ALARM
        )
    }

    /**
     * Opens the editor for the existing alarm with this id.
     */
    override fun navigateToEditAlarmEvent(alarmId: Long) {
        loadFragment(
            EditAlarmFragment.newInstance(
                alarmTheme,
                addActionBar,
                stations,
                selectStationType,
                selectedStationImageVisible,
                alarmId
            ),
            TAG_FRAGMENT_EDIT_ALARM
        )
    }

    override fun userCanCreateAlarmEvent(): Boolean = userCanCreateAlarm()

    override fun alarmsDisplayedEvent() = alarmsDisplayed()

    override fun createAlarmDisplayedEvent() = createAlarmDisplayed()

    override fun editAlarmDisplayedEvent() = editAlarmDisplayed()

    override fun createAlarmSelectedEvent() = createAlarmSelected()

    override fun onTrackUserCreateAlarmEvent(source: String, hour: Int, minute: Int) =
        onTrackUserCreateAlarm(source, hour, minute)

    override fun onTrackUserDeleteAlarmEvent() = onTrackUserDeleteAlarm()
}
