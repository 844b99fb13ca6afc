/*
 * Reads the clock through a new Calendar on each access, as epoch milliseconds or as day and
 * month.
 */
package com.talviren.radio.francebleu.android.data.time.datasource

import com.talviren.radio.francebleu.android.data.time.model.CurrentDate
import java.util.Calendar

class CalendarTimeDatasource {

    private val instance: Calendar
        get() = Calendar.getInstance()

    val timeInMs: Long
        get() = instance.time.time

    val currentDate: CurrentDate
        get() {
            // One Calendar serves both fields so they come from the same instant; Calendar.MONTH
            // is zero-based, so January is 0.
            val calendar = instance
            return CurrentDate(
                day = calendar[Calendar.DAY_OF_MONTH],
                month = calendar[Calendar.MONTH]
            )
        }
}
