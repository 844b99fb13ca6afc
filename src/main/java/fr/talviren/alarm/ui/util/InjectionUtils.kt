/*
 * Builds the ViewModel factories for the alarm list and the alarm edit screen, handing each one an
 * RfAlarmManager from RfAlarmManager.newInstance with the given context. Nothing is cached in this
 * object, so every factory request calls newInstance again.
 */
package fr.talviren.alarm.ui.util

import android.content.Context
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.ui.AlarmsViewModel
import fr.talviren.alarm.ui.EditAlarmViewModel

internal object InjectionUtils {
    fun provideAlarmsViewModelFactory(context: Context): AlarmsViewModel.Factory {
        return AlarmsViewModel.Factory(provideRfAlarmManager(context))
    }

    fun provideEditAlarmViewModelFactory(context: Context): EditAlarmViewModel.Factory {
        return EditAlarmViewModel.Factory(provideRfAlarmManager(context))
    }

    private fun provideRfAlarmManager(context: Context): RfAlarmManager {
        return RfAlarmManager.newInstance(context)
    }
}
