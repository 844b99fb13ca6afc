/*
 * Passes alarm storage calls through to AlarmDomain and relays data-update broadcasts to
 * registered listeners. The broadcast receiver stays registered only while at least one listener
 * exists: adding the first listener registers it, and removing the last one unregisters it. Each
 * broadcast runs OnDataUpdateAsyncTask over the shared listener list, and a newly added listener
 * also gets one immediate call with the current data.
 */
package fr.talviren.alarm

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.broadcast.OnDataUpdateAsyncTask
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

internal class RfAlarmManagerImpl(
    val context: Context,
    val alarmDomain: AlarmDomain
) : RfAlarmManager {

    /**
     * Changed only inside synchronized(listeners), because its size decides when the receiver is
     * registered or unregistered.
     */
    private val listeners: MutableList<Function2<NextAlarm?, Array<Alarm>, Unit>> = mutableListOf()
    private val broadcastReceiver = object : AlarmCallbackReceiver() {
        override fun onDataUpdate(context: Context) {
            // With no listeners there is nobody to notify, so no task is started.
            if (listeners.isEmpty()) {
                return
            }
            OnDataUpdateAsyncTask(this@RfAlarmManagerImpl, listeners).execute()
        }
    }

    override fun createOrUpdate(alarm: Alarm) {
        alarmDomain.createOrUpdate(alarm)
    }

    override fun delete(id: Long) {
        alarmDomain.delete(id)
    }

    override fun clearAll() {
        alarmDomain.clearAll()
    }

    override fun getAll(): Array<Alarm> {
        return alarmDomain.getAll()
    }

    override fun getAlarm(id: Long): Alarm? {
        // Searches the whole list returned by getAll in order and returns null when no alarm has
        // this id.
        return getAll().find { it.id == id }
    }

    override fun getNextAlarm(): NextAlarm? = alarmDomain.getNextAlarm()

    override fun addOnUpdateListener(listener: Function2<NextAlarm?, Array<Alarm>, Unit>) {
        synchronized(listeners) {
            // Duplicates are ignored, so each listener is notified once per update and needs only
            // one removal.
            if (listeners.contains(listener)) {
                return
            }

            listeners.add(listener)

            // Only the first listener registers the receiver, and later listeners share it.
            if (listeners.size == 1) {
                // Above TIRAMISU the receiver is registered as not exported, so broadcasts from
                // other apps do not reach it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter("fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter("fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION")
                    )
                }
            }

            // Notify only the newly added listener with the current data
            OnDataUpdateAsyncTask(
                this,
                mutableListOf<Function2<NextAlarm?, Array<Alarm>, Unit>>().apply {
                    add { alarm, alarms -> listener(alarm, alarms) }
                }
            ).execute()
        }
    }

    override fun removeOnUpdateListener(listener: Function2<NextAlarm?, Array<Alarm>, Unit>) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                return
            }

            listeners.remove(listener)

            // Unregistering when the last listener leaves balances the single registration made in
            // addOnUpdateListener.
            if (listeners.size == 0) {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}
