/*
 * Day of month and month as CalendarTimeDatasource reads them from Calendar.
 */
package com.talviren.radio.francebleu.android.data.time.model

data class CurrentDate(
    val day: Int,
    val month: Int
)
