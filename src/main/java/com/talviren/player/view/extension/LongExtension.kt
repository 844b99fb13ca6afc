package com.talviren.player.view.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A null receiver counts as 0. For example, 90 becomes 90000.
 */
internal fun Long?.fromSecondsToMillis() = (this ?: 0L) * SECOND_IN_MILLIS

/**
 * Integer division truncates, so 1999 ms becomes 1 s.
 */
internal fun Long?.fromMillisToSeconds() = (this ?: 0L) / SECOND_IN_MILLIS

/**
 * Converts a non-negative number of seconds, read as an epoch time in the default time zone,
 * to a String that represents its hour and minutes, for instance: 1h02
 *
 * If value is negative, return a string empty.
 */
internal fun Long.secToHourMinStringOrEmpty(): String = secToHourMinOr("")

/**
 * Converts a non-negative number of seconds, read as an epoch time in the default time zone,
 * to a String that represents its hour and minutes, for instance: 1h02
 *
 * If value is negative, return a string with that represent the min/hour place holder.
 */
internal fun Long.secToHourMinStringOrPlaceHolder(): String = secToHourMinOr(HOUR_MIN_PLACEHOLDER)

private fun Long.secToHourMinOr(
    orValue: String
): String {
    // Zero is accepted, so 0 formats as the epoch time in the default time zone.
    return if (this >= 0) {
        Calendar.getInstance()
            .apply {
                // The value is read as an epoch instant, so 3720 gives "1h02" only in a UTC zone.
                // Other zones shift the hour.
                timeInMillis = fromSecondsToMillis()
            }.run {
                hourAndMinSdf.format(time)
            }
    } else {
        orValue
    }
}

/**
 * Converts a non-negative value corresponding to a number of milliseconds into a String that represents a position on the player
 */

internal fun Long.millisToNumericTimeString(): String {
    // For example, 3725000 ms is 3725 s, which gives hour 1, minute 2, second 5 and "1:02:05".
    // 65000 ms gives "1:05".
    if (this < 0) return MIN_SEC_PLACEHOLDER
    val secDuration = fromMillisToSeconds()
    val seconds = secDuration % 60
    val minutes = secDuration % 3600 / 60
    val hour = secDuration / 3600
    // Under an hour the minutes are not zero-padded, for example "5:07".
    return if (hour <= 0) {
        String.format(Locale.getDefault(), MIN_SEC_FORMAT, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), HOUR_MIN_SEC_FORMAT, hour, minutes, seconds)
    }
}

/**
 * A single shared formatter keeps the default locale that was current when it was first created.
 */
private val hourAndMinSdf = SimpleDateFormat(HOUR_MIN_FORMAT, Locale.getDefault())

private const val SECOND_IN_MILLIS = 1000L
private const val HOUR_MIN_FORMAT = "H'h'mm"
private const val HOUR_MIN_PLACEHOLDER = "-h--"
private const val MIN_SEC_FORMAT = "%d:%02d"
private const val HOUR_MIN_SEC_FORMAT = "%d:%02d:%02d"
private const val MIN_SEC_PLACEHOLDER = "-:--"
