/*
 * Defines the actions for an alarm editing screen: showing a time choice at an hour and minute,
 * creating an alarm with an optional custom value, or deleting one.
 */
package fr.talviren.alarm.ui.model.editalarm.viewaction

sealed class ViewAction {
    data class OnDisplayChooseTime(val hour: Int, val minute: Int) : ViewAction()
    data class OnAlarmCreated(
        val alarmCustomValue: String?,
        val hour: Int,
        val minute: Int
    ) : ViewAction()

    object OnAlarmDeleted : ViewAction()
}
