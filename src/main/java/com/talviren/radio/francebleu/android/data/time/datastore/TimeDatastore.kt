/*
 * Passes epoch milliseconds through from CalendarTimeDatasource and formats the UTC offset for the
 * current moment, so the value follows daylight saving changes.
 */
package com.talviren.radio.francebleu.android.data.time.datastore

import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeDatastore(private val timeDatasource: CalendarTimeDatasource) {

    val timeInMs: Long
        get() = timeDatasource.timeInMs

    val timeZoneOffset: String
        get() {
            // A new SimpleDateFormat is built per call because that class is not thread-safe; it
            // uses the default time zone.
            val simpleDateFormat = SimpleDateFormat(TIMEZONE_UTC_OFFSET_PATTERN, Locale.getDefault())
            return simpleDateFormat.format(Date())
        }

    companion object {
        /**
         * ex : +01:00, -08:00
         */
        private const val TIMEZONE_UTC_OFFSET_PATTERN = "ZZZZZ"
    }
}
