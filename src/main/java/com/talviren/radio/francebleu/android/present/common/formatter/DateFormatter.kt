/*
 * Turns timestamps and day offsets into French date labels: weekday dates, relative elapsed-time
 * texts, event periods in three precisions, and program-grid day labels. The localized phrases
 * come from the injected string resources, and every pattern uses Locale.FRANCE. The relative-date
 * and event formatters pin the Europe/Paris zone, while generateDate and formatDayOffsetDateText
 * use the device default. A fresh SimpleDateFormat is built on each call, so no formatter instance
 * is shared between threads.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

class DateFormatter(
    private val dateStrings: StringResources.DateStrings,
    private val programsStrings: StringResources.ProgramsStrings
) {
    /**
     * Produces the weekday, the day number and the full month name. The weekday is capitalized
     * because French day names come out in lowercase. No zone is set, so the device default
     * applies.
     */
    fun generateDate(date: Date): String =
        SimpleDateFormat(DATE_FORMAT, Locale.FRANCE).format(date).replaceFirstChar { it.uppercase() }

    fun generateDate(time: Long) = generateDate(Date(time))

    private fun generateDateTextDayMonthYearEvent(date: Date): String {
        val format = SimpleDateFormat(EVENT_DATE_FORMAT, Locale.FRANCE)
        format.timeZone = applicationTimeZone
        return format.format(date)
    }

    private fun generateDateTextDayMonthYearShort(date: Date): String {
        val format = SimpleDateFormat(SHORT_DATE_FORMAT, Locale.FRANCE)
        format.timeZone = applicationTimeZone
        return format.format(date)
    }

    private fun generateDateTextDayMonthYear(date: Date): String {
        val format = SimpleDateFormat(FULL_DATE_FORMAT, Locale.FRANCE)
        format.timeZone = applicationTimeZone
        return format.format(date)
    }

    /**
     * Returns null for a missing or future time. Elapsed time is floored to whole minutes, with a
     * minimum of 1. Under 60 minutes gives the minutes text, under 24 hours the hours text, and 24
     * to 47 hours gives yesterday; anything older gets a short date. For example, 90 000 ms gives
     * 1 minute, and 25 hours gives 1500 minutes, so the label is yesterday.
     */
    fun generateWhenDateText(time: Long?, now: Long): String? {
        if (time == null) return null
        val difference = now - time
        if (difference < 0) return null
        val minutes = max(1L, difference / 60000)
        return when {
            minutes < 60 -> {
                dateStrings.whenDateMinutes(minutes.toString())
            }
            minutes / 60 < 24 -> {
                dateStrings.whenDateHours((minutes / 60).toString())
            }
            // Integer division makes this branch cover 1440 to 2879 minutes.
            minutes / 60 / 24 == 1L -> {
                dateStrings.whenDateYesterday
            }
            else -> {
                // DateFormat.format accepts a Long and reads it as epoch milliseconds.
                SimpleDateFormat(SHORT_DATE_FORMAT, Locale.FRANCE).also {
                    it.timeZone = applicationTimeZone
                }.format(time)
            }
        }
    }

    /**
     * Shows two dates only when endTime is present and differs from startTime; otherwise it uses
     * the single-date text, with an abbreviated month name.
     */
    fun generateEventPeriod(startTime: Long?, endTime: Long?): String? {
        if (startTime == null) return null
        val startDate = generateDateTextDayMonthYearShort(Date(startTime))
        return if (startTime == endTime || endTime == null) {
            dateStrings.eventDateOneDate(startDate)
        } else {
            val endDate = generateDateTextDayMonthYearShort(Date(endTime))
            dateStrings.eventDateTwoDate(startDate, endDate)
        }
    }

    /**
     * Follows the same single-or-range rule, with the full month name spelled out.
     */
    fun generateEventPeriodFull(startTime: Long?, endTime: Long?): String? {
        if (startTime == null) return null
        val startDate = generateDateTextDayMonthYear(Date(startTime))
        return if (startTime == endTime || endTime == null) {
            dateStrings.eventDateOneDate(startDate)
        } else {
            val endDate = generateDateTextDayMonthYear(Date(endTime))
            dateStrings.eventDateTwoDate(startDate, endDate)
        }
    }

    /**
     * Follows the same single-or-range rule, with a numeric day/month/year.
     */
    fun generateEventPeriodShort(startTime: Long?, endTime: Long?): String? {
        if (startTime == null) return null
        val startDate = generateDateTextDayMonthYearEvent(Date(startTime))
        return if (startTime == endTime || endTime == null) {
            dateStrings.eventDateOneDate(startDate)
        } else {
            val endDate = generateDateTextDayMonthYearEvent(Date(endTime))
            dateStrings.eventDateTwoDate(startDate, endDate)
        }
    }

    /**
     * Today and yesterday return their fixed labels early. Older offsets subtract that many
     * 24-hour spans from the current time and use the resource pattern; for example, MINUS_3 gives
     * now minus 259 200 000 ms.
     */
    fun formatDayOffsetDateText(offset: DayOffset): String {
        // This when has no else branch, so a new DayOffset value will not compile until it is
        // mapped here.
        val dayOffset = when (offset) {
            DayOffset.TODAY -> return programsStrings.programGridToday
            DayOffset.MINUS_1 -> return programsStrings.programGridYesterday
            DayOffset.MINUS_2 -> 2
            DayOffset.MINUS_3 -> 3
            DayOffset.MINUS_4 -> 4
            DayOffset.MINUS_5 -> 5
            DayOffset.MINUS_6 -> 6
        }
        // The Int product peaks at 6 × 86 400 000 = 518 400 000, which stays below Int.MAX_VALUE
        // before it is widened to Long.
        val formattedDayOffsetTime = System.currentTimeMillis() - (dayOffset * DAY_IN_MILLIS)
        return SimpleDateFormat(programsStrings.programGridDateFormat, Locale.FRANCE)
            .format(Date(formattedDayOffsetTime)).capitalize()
    }

    companion object {
        private const val EVENT_DATE_FORMAT = "dd/MM/yyyy"
        private const val SHORT_DATE_FORMAT = "d MMM yyyy"
        private const val FULL_DATE_FORMAT = "d MMMM yyyy"
        private const val DATE_FORMAT = "EEEE d MMMM"
        private const val FRENCH_TIMEZONE = "Europe/Paris"
        private const val DAY_IN_MILLIS = 1000 * 60 * 60 * 24
    }

    /**
     * This zone is resolved once on first use and shared by all the zone-pinned formatters.
     */
    private val applicationTimeZone: TimeZone by lazy {
        TimeZone.getTimeZone(FRENCH_TIMEZONE)
    }
}
