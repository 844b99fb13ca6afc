/*
 * Declares the alarm API that callers use to create, read and delete alarms, and to subscribe to
 * callbacks that receive the next alarm together with every alarm.
 */
package fr.talviren.alarm

import android.content.Context
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

interface RfAlarmManager {

    companion object {
        /**
         * Builds the implementation around an AlarmDomain made from the same context.
         */
        fun newInstance(context: Context): RfAlarmManager {
            return RfAlarmManagerImpl(context, AlarmDomain.newInstance(context))
        }
    }

    fun createOrUpdate(alarm: Alarm)
    fun delete(id: Long)
    fun clearAll()
    fun getAll(): Array<Alarm>
    fun getAlarm(id: Long): Alarm?
    fun getNextAlarm(): NextAlarm?
    fun addOnUpdateListener(listener: Function2<NextAlarm?, Array<Alarm>, Unit>)
    fun removeOnUpdateListener(listener: Function2<NextAlarm?, Array<Alarm>, Unit>)

}
