/*
 * Turns an alarm's hour, minute and repeat days into display text. getTimeText formats the time in
 * the device's 12- or 24-hour style, and convertDaysAsString asks getDayGroup for a category, then
 * returns a fixed string resource or joins short weekday names. Days are Calendar day-of-week
 * values, 1 for Sunday through 7 for Saturday. An empty or null day list is labelled today or
 * tomorrow by comparing the alarm time with the current time.
 */
package fr.talviren.alarm.ui.util

import android.content.Context
import android.text.format.DateFormat
import fr.talviren.alarm.ui.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal object AlarmUtils {
    /**
     * The quoted colon is a literal separator, and HH runs from 00 to 23.
     */
    private const val TIME_DISPLAY_FORMAT = "HH':'mm"
    /**
     * hh runs from 01 to 12 and a adds the locale's AM/PM marker, so 19:05 shows as 07:05 PM in an
     * English locale.
     */
    private const val TIME_DISPLAY_FORMAT_12_AM_PM = "hh':'mm a"
    const val VOLUME_SEEKBAR_MAX = 10
    /**
     * Sorts in ascending order, and a null on either side compares as equal.
     */
    private val sortAlarmDaysComparator =
        Comparator { day1: Int?, day2: Int? -> if (day1 != null && day2 != null) day1.compareTo(day2) else 0 }

    enum class DayGroup {
        TODAY,
        TOMORROW,
        WEEK,
        WEEK_END,
        ALL_DAYS,
        ONE_DAY,
        SEVERAL_DAYS
    }

    @JvmStatic
    fun getTimeText(context: Context, hours: Int, minutes: Int): String {
        val pattern =
            if (DateFormat.is24HourFormat(context)) TIME_DISPLAY_FORMAT else TIME_DISPLAY_FORMAT_12_AM_PM
        val simpleDateFormat: java.text.DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val currentDate = Calendar.getInstance()
        // Today's date and the current seconds stay as they are, and only hour and minute reach
        // the output.
        currentDate[Calendar.HOUR_OF_DAY] = hours
        currentDate[Calendar.MINUTE] = minutes
        return simpleDateFormat.format(currentDate.time)
    }

    @JvmStatic
    fun convertDaysAsString(
        context: Context,
        alarmDays: MutableList<Int>,
        hours: Int,
        minutes: Int,
    ): String {
        val currentTime = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val group = getDayGroup(alarmDays, hours, minutes, currentTime)
        when (group) {
            DayGroup.TODAY -> return context.getString(R.string.alarm_today)
            DayGroup.TOMORROW -> return context.getString(R.string.alarm_tomorrow)
            DayGroup.WEEK -> return context.getString(R.string.alarm_week_days)
            DayGroup.ALL_DAYS -> return context.getString(R.string.alarm_all_days)
            else -> {
                // Sorts the caller's list in place, so its order is changed after this call.
                alarmDays.sortWith(sortAlarmDaysComparator)
                // shortWeekdays is indexed by Calendar day constants, so [2, 4] yields "Mon, Wed"
                // in an English locale. WEEK_END, ONE_DAY and SEVERAL_DAYS all end up here.
                val daysOfWeek = DateFormatSymbols.getInstance().shortWeekdays
                var result = ""
                for (i in alarmDays.indices) {
                    result += daysOfWeek[alarmDays[i]]
                    if (i < alarmDays.size - 1) {
                        result += ", "
                    }
                }
                return result
            }
        }
    }

    @JvmStatic
    fun getDayGroup(
        daysList: List<Int>?,
        hours: Int,
        minutes: Int,
        currentTimeMillis: Long,
    ): DayGroup {
        if (daysList.isNullOrEmpty()) {
            return if (isAlarmArriveToday(hours, minutes, currentTimeMillis)) {
                DayGroup.TODAY
            } else {
                DayGroup.TOMORROW
            }
        }
        return when {
            daysList.size == 7 -> DayGroup.ALL_DAYS
            // Five days with neither Sunday nor Saturday, e.g. [2, 3, 4, 5, 6]. Only the size is
            // checked, not that the values are distinct.
            daysList.size == 5 && !daysList.contains(7) && !daysList.contains(1) -> DayGroup.WEEK
            daysList.size == 2 && daysList.contains(7) && daysList.contains(1) -> DayGroup.WEEK_END
            daysList.size == 1 -> DayGroup.ONE_DAY
            else -> DayGroup.SEVERAL_DAYS
        }
    }

    @JvmStatic
    private fun isAlarmArriveToday(hours: Int, minutes: Int, currentTimeMillis: Long): Boolean {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        cal.timeInMillis = currentTimeMillis
        cal[Calendar.HOUR_OF_DAY] = hours
        cal[Calendar.MINUTE] = minutes
        // Example: at 08:30:15 with an alarm at 08:30, cal becomes 08:30:00, which is not later
        // than now, so the result is TOMORROW. An alarm set for the current minute counts as
        // tomorrow.
        cal[Calendar.SECOND] = 0
        return currentTimeMillis < cal.timeInMillis
    }
}
