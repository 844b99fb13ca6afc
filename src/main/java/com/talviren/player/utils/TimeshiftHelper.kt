/*
 * Formats a time shift start, given in seconds, for use as a query value.
 */
package com.talviren.player.utils

internal object TimeshiftHelper {

    /** The "date" query value of a time shift stream: its start, given in seconds, as a date. */
    fun getDateQueryValue(startTimeSec: Long): String = startTimeSec.secToTimeZonedDateString()
}
