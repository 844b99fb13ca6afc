/*
 * Contract for building an analytics date string from a zone and an air timestamp, plus shared
 * day-month and yyyyMMdd patterns.
 */
package com.talviren.radio.francebleu.android.domain.utils

interface DateFormatter {
    fun generateAnalyticsDate(dateZone: String, programAirTimestamp: Long): String

    companion object {
        const val DATE_FORMAT_DAY_MONTH = "d MMMM"
        const val DATE_FORMAT_YEAR_MONTH_DAY = "yyyyMMdd"
    }
}
