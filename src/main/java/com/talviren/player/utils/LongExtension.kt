/*
 * Converts between seconds and milliseconds, treating null as zero. It also formats epoch times
 * with one shared SimpleDateFormat fixed to the GMT+1 zone.
 */
package com.talviren.player.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private const val SECONDS_IN_MILLIS = 1000L

/**
 * For example, 90 seconds gives 90000 ms, and 1500 ms gives 1 second because integer division
 * truncates.
 */
fun Long?.fromSecondsToMillis(): Long = (this ?: 0L) * SECONDS_IN_MILLIS
fun Long?.fromMillisToSeconds(): Long = (this ?: 0L) / SECONDS_IN_MILLIS

/**
 * The quoted Z is printed as a literal character, not as a zone offset.
 */
private const val TIME_ZONED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private val timeZonedSdf = SimpleDateFormat(
    TIME_ZONED_FORMAT,
    Locale.FRANCE
).apply { timeZone = TimeZone.getTimeZone("GMT+1") }

fun Long.secToTimeZonedDateString(): String =
    fromSecondsToMillis().format(timeZonedSdf)

fun Long.millisToTimeZonedDateString(): String =
    this.format(timeZonedSdf)

/**
 * The value goes through Calendar to produce the Date that the formatter takes.
 */
private fun Long.format(sdf: SimpleDateFormat): String =
    Calendar.getInstance().apply { timeInMillis = this@format }.time.let(sdf::format)
