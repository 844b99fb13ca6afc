/*
 * Navigation actions that a main-menu host implements to open its settings, alarms, standby and
 * department screens.
 */
package com.talviren.radio.francebleu.android.present.screen.toolbar

interface MainMenuContract {
    fun startSettingsActivity()
    fun startAlarmsActivity()
    fun startStandbyActivity()
    fun startChangeDepartmentActivity()
}
