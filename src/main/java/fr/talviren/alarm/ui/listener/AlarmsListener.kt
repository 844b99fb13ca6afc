/*
 * Navigation calls carry what the target screen needs: a time and optional days to create an
 * alarm, or an id to edit one. The Displayed and Track methods only report events.
 */
package fr.talviren.alarm.ui.listener

/**
 * Events the alarm fragments send to their host activity (navigation, creation rights, tracking).
 */
interface AlarmsListener {
    fun navigateToCreateAlarmEvent(hour: Int, minute: Int, daysOfWeek: ArrayList<Int>?)
    fun navigateToEditAlarmEvent(alarmId: Long)
    fun userCanCreateAlarmEvent(): Boolean
    fun alarmsDisplayedEvent()
    fun createAlarmDisplayedEvent()
    fun editAlarmDisplayedEvent()
    fun createAlarmSelectedEvent()
    fun onTrackUserCreateAlarmEvent(source: String, hour: Int, minute: Int)
    fun onTrackUserDeleteAlarmEvent()
}
