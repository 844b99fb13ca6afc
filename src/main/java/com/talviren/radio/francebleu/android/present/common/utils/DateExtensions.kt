/*
 * Converts a nullable Date to a Calendar in the Europe/Paris time zone; a null date leaves the
 * current time.
 */
package com.talviren.radio.francebleu.android.present.common.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Date?.toCalendar(): Calendar {
    val calender: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"))
    this?.let { calender.time = it }
    return calender
}
