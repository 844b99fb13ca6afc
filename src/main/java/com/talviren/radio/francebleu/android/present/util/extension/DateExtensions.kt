/*
 * Date helpers compare a date with a target Calendar by calendar day. The day checks convert the
 * receiver to a default-zone Calendar, optionally shift it by one day, then compare day-of-year
 * and year. getNearDay builds on those checks.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import com.talviren.radio.francebleu.android.present.modelui.NearDay

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both year and day-of-year must match, so the same day in different years is false.
 */
fun Calendar.isSameDay(calendar: Calendar) =
    get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) && get(Calendar.YEAR) == calendar.get(Calendar.YEAR)

/**
 * A null date leaves the calendar at the current time.
 */
fun toCalendar(date: Date?) = Calendar.getInstance(Locale.FRANCE).apply {
    date?.let { time = it }
}

/**
 * True when target falls one day before this date, e.g. this date March 2 and target March 1.
 */
fun Date.isYesterday(target: Calendar) =
    Calendar.getInstance().also {
        it.time = this@isYesterday
        it.add(Calendar.DAY_OF_MONTH, -1)
    }.isSameDay(target)

fun Date.isToday(target: Calendar) = Calendar.getInstance().also { it.time = this }.isSameDay(target)

fun Date.isTomorrow(target: Calendar) =
    Calendar.getInstance().also {
        it.time = this@isTomorrow
        it.add(Calendar.DAY_OF_MONTH, 1)
    }.isSameDay(target)

/**
 * True when this date is strictly earlier than target.
 */
fun Date.isFuture(target: Calendar) = Calendar.getInstance().also {
    it.time = this@isFuture
}.before(target)

/**
 * Checked in order; a date matching none of the three days gives null.
 */
fun Date.getNearDay(target: Calendar) = when {
    isYesterday(target) -> NearDay.YESTERDAY
    isToday(target) -> NearDay.TODAY
    isTomorrow(target) -> NearDay.TOMORROW
    else -> null
}

@Suppress("MagicNumber")
fun Date.isNextWeekend(target: Calendar): Boolean {
    // Milliseconds from this date to target; it must be non-negative and under 604,800,000 (seven
    // days), e.g. Monday noon to Saturday noon is five days, so true.
    val dateDifference = target.time.time - time
    return dateDifference >= 0 &&
            dateDifference < 1000 * 60 * 60 * 24 * 7 &&
            target.get(Calendar.DAY_OF_WEEK).let {
                it == Calendar.SUNDAY || it == Calendar.SATURDAY
            }
}
