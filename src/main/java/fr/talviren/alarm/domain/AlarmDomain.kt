/*
 * AlarmDomainImpl wraps every AlarmRepository write so that it ends in onDataChanged. There the
 * next alarm is recomputed through AlarmProgramerDomain, the single ring PendingIntent is set or
 * cancelled, and then a data update broadcast is sent. Snooze and stop are nothing more than
 * writes of snoozeAtMillis.
 */
package fr.talviren.alarm.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.domain.programer.AlarmProgramerDomain
import fr.talviren.alarm.domain.programer.AlarmProgramerDomainImpl
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

/**
 * Keeps the alarms and the AlarmManager in step: every change reschedules the next ring and
 * tells the listeners through [AlarmCallbackReceiver.ACTION_ON_DATA_UPDATE].
 */
interface AlarmDomain {

    companion object {
        /**
         * Builds a fresh repository on each call, and the programer shares that same repository
         * with the domain.
         */
        fun newInstance(context: Context): AlarmDomain {
            val repository = AlarmRepository(context)
            return AlarmDomainImpl(context.applicationContext, repository, AlarmProgramerDomainImpl(repository))
        }
    }

    fun createOrUpdate(alarm: Alarm)
    fun delete(id: Long)
    fun clearAll()
    fun getAll(): Array<Alarm>
    fun getNextAlarm(): NextAlarm?
    fun snooze(alarm: Alarm)
    fun stop(alarm: Alarm)
}

internal class AlarmDomainImpl(
    private val context: Context,
    private val alarmRepository: AlarmRepository,
    private val alarmProgramerDomain: AlarmProgramerDomain
) : AlarmDomain {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun createOrUpdate(alarm: Alarm) {
        alarmRepository.save(alarm)
        onDataChanged()
    }

    override fun delete(id: Long) {
        alarmRepository.delete(id)
        onDataChanged()
    }

    override fun clearAll() {
        alarmRepository.clearAll()
        onDataChanged()
    }

    override fun getAll(): Array<Alarm> = alarmRepository.findAll()

    override fun getNextAlarm(): NextAlarm? = alarmProgramerDomain.getNextAlarm()

    override fun snooze(alarm: Alarm) {
        // For example, snoozing at 1,000,000 ms with snoozeTimeInMillis 300,000 stores
        // snoozeAtMillis 1,300,000.
        createOrUpdate(alarm.copy(snoozeAtMillis = System.currentTimeMillis() + alarm.snoozeTimeInMillis))
    }

    override fun stop(alarm: Alarm) {
        // -1 is the cleared snooze value; both a ring and a stop write it.
        createOrUpdate(alarm.copy(snoozeAtMillis = -1L))
    }

    private fun onDataChanged() {
        // Scheduling runs before the broadcast, so listeners that reread the data find the alarm
        // already rescheduled.
        scheduleNextAlarm()
        context.sendBroadcast(
            Intent(AlarmCallbackReceiver.ACTION_ON_DATA_UPDATE).setPackage(context.packageName)
        )
    }

    private fun scheduleNextAlarm() {
        // Both branches use the same action, package and request code, so cancel matches the
        // PendingIntent that was set; extras do not count in that match.
        val intent = Intent(AlarmCallbackReceiver.ACTION_ON_RANG).setPackage(context.packageName)
        val nextAlarm = getNextAlarm()
        if (nextAlarm == null) {
            alarmManager.cancel(PendingIntent.getBroadcast(context, RANG_REQUEST_CODE, intent, FLAGS))
            return
        }
        // The receiver rebuilds the alarm from these extras when it rings.
        intent.putExtras(Alarm.Mapper().toBundle(nextAlarm.alarm))
        val pendingIntent = PendingIntent.getBroadcast(context, RANG_REQUEST_CODE, intent, FLAGS)
        // From Android 12, exact alarms need permission. setAlarmClock is used when it is allowed;
        // otherwise an inexact alarm is set that can still fire in Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(nextAlarm.atTimeMillis, null), pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm.atTimeMillis, pendingIntent)
        }
    }

    companion object {
        private const val RANG_REQUEST_CODE = 7310
        /**
         * FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
         */
        private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
