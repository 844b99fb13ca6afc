/*
 * Works out the epoch time at which the next alarm should ring. getNextAlarm passes the current
 * clock and every stored alarm to getNextAlarmFromList, which asks getNextTime for each enabled
 * alarm's time. getNextTime chooses between a pending snooze and the regular schedule from
 * getNextStandardTime. The regular schedule follows a one-shot path when no days are set and a
 * weekly path otherwise. Both paths build the result with GregorianCalendar from the current date
 * plus a day offset.
 */
package fr.talviren.alarm.domain.programer

import androidx.annotation.VisibleForTesting
import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class AlarmProgramerDomainImpl(
    private val alarmRepository: AlarmRepository
) : AlarmProgramerDomain {

    override fun getNextAlarm(): NextAlarm? {
        return getNextAlarmFromList(System.currentTimeMillis(), alarmRepository.findAll())
    }

    @VisibleForTesting
    fun getNextAlarmFromList(currentTimeMillis: Long, alarms: Array<Alarm>): NextAlarm? {
        // Disabled alarms are dropped first, so an empty array or one with no enabled alarm gives
        // null; sortedBy is stable, so among equal times the earlier array entry wins.
        return alarms
            .filter { it.enable }
            .map { NextAlarm(getNextTime(currentTimeMillis, it), it) }
            .sortedBy { it.atTimeMillis }
            .firstOrNull()
    }

    @VisibleForTesting
    fun getNextTime(currentTimeMillis: Long, alarm: Alarm): Long {
        val nextAlarmTimeStandard = getNextStandardTime(currentTimeMillis, alarm)
        // A snooze wins only if it is not in the past and not later than the regular time; the
        // default snoozeAtMillis of -1 fails the first test, so an unsnoozed alarm uses the
        // standard time.
        if (currentTimeMillis <= alarm.snoozeAtMillis && alarm.snoozeAtMillis <= nextAlarmTimeStandard) {
            return alarm.snoozeAtMillis
        }
        return nextAlarmTimeStandard
    }

    @VisibleForTesting
    fun getNextStandardTime(currentTimeMillis: Long, alarm: Alarm): Long {
        // A disabled alarm gets -1 instead of a time; getNextAlarmFromList filters these out
        // before this is reached.
        if (!alarm.enable) {
            return -1
        }

        // Days are compared with Calendar.DAY_OF_WEEK, so they must use its numbering, 1 for
        // Sunday to 7 for Saturday.
        val sortedDays = alarm.days.sorted()

        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = currentTimeMillis }
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // True when the alarm's hour and minute are at or before now, so an alarm set for 08:00
        // and checked at 08:00:30 counts as passed and moves on.
        val isAlarmNow = alarm.hour < currentHour || (alarm.hour == currentHour && alarm.minute <= currentMinute)
        val currentDate = calendar.get(Calendar.DAY_OF_MONTH)

        return if (sortedDays.isEmpty()) {
            nextTimeMillis(alarm, isAlarmNow, calendar, currentDate)
        } else {
            nextCyclicTimeMillis(alarm, sortedDays, isAlarmNow, calendar, currentDate)
        }
    }

    private fun nextCyclicTimeMillis(
        alarm: Alarm,
        sortedDays: List<Int>,
        isAlarmNow: Boolean,
        calendar: Calendar,
        currentDate: Int
    ): Long {
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Index of the first selected day strictly after today, or -1 when no selected day comes
        // later in the week.
        val nextDayIndex = sortedDays.indexOfFirst { it > currentDayOfWeek }
        return if (sortedDays.contains(currentDayOfWeek)) {
            if (isAlarmNow) {
                getNextTimeMillisFromDays(
                    alarm,
                    sortedDays,
                    nextDayIndex,
                    currentDayOfWeek,
                    calendar,
                    currentDate
                )
            } else {
                // Today is a selected day and the time is still ahead, so it rings today at
                // hour:minute with seconds at zero.
                GregorianCalendar(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    currentDate,
                    alarm.hour,
                    alarm.minute,
                    0
                ).timeInMillis
            }
        } else {
            getNextTimeMillisFromDays(
                alarm,
                sortedDays,
                nextDayIndex,
                currentDayOfWeek,
                calendar,
                currentDate
            )
        }
    }

    private fun nextTimeMillis(
        alarm: Alarm,
        isAlarmNow: Boolean,
        calendar: Calendar,
        currentDate: Int
    ) = if (isAlarmNow) { // L'alarme passe a J plus 1
        // Day of month plus one relies on the default lenient Calendar, so 31 January plus one
        // rolls into 1 February.
        GregorianCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            currentDate + 1,
            alarm.hour,
            alarm.minute,
            0
        ).timeInMillis
    } else { // L'alarme passe a J
        GregorianCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            currentDate,
            alarm.hour,
            alarm.minute,
            0
        ).timeInMillis
    }

    private fun getNextTimeMillisFromDays(
        alarm: Alarm,
        sortedDays: List<Int>,
        nextDayIndex: Int,
        currentDayOfWeek: Int,
        calendar: Calendar,
        currentDate: Int
    ): Long {
        return if (nextDayIndex != -1) {
            // Later day in the same week, e.g. today Tuesday (3) with days [2, 5] gives 5 - 3 = 2,
            // which is Thursday.
            val offsetToDaySameWeek = sortedDays[nextDayIndex] - currentDayOfWeek
            GregorianCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                currentDate + offsetToDaySameWeek,
                alarm.hour,
                alarm.minute,
                0
            ).timeInMillis
        } else {
            // Wraps to the first selected day of next week, e.g. today Friday (6) with days [2, 5]
            // gives 7 - (6 - 2) = 3, which is Monday; days [3] on a Tuesday after the alarm time
            // gives 7, the same weekday next week.
            val offsetToDayNextWeek = 7 - (currentDayOfWeek - sortedDays[0])
            GregorianCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                currentDate + offsetToDayNextWeek,
                alarm.hour,
                alarm.minute,
                0
            ).timeInMillis
        }
    }
}
