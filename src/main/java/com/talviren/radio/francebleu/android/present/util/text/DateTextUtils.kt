package com.talviren.radio.francebleu.android.present.util.text

import android.content.Context
import com.talviren.radio.francebleu.android.domain.utils.DateFormatter
import com.talviren.radio.francebleu.android.present.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utils to create event date human readable
 */
object DateTextUtils : DateFormatter {

    private const val FRENCH_TIMEZONE = "Europe/Paris"

    /**
     * Shared by formatters that need French local dates regardless of the device zone.
     */
    val applicationTimeZone: TimeZone by lazy { TimeZone.getTimeZone(FRENCH_TIMEZONE) }

    /**
     * Generate a human readable event date
     */
    fun generateDateText(context: Context, date: Date): String =
        SimpleDateFormat(
            context.getString(R.string.home_date_format),
            Locale.FRANCE
        ).format(date)

    /**
     * Create day month year format text
     */
    private fun generateDateTextDayMonthYear(
        context: Context,
        date: Date
    ): String =
        SimpleDateFormat(
            context.getString(R.string.day_month_year_date_format),
            Locale.FRANCE
        )
            .apply { timeZone = applicationTimeZone }
            .format(date)
            ?: ""

    /**
     * Generates when event text from timestamp
     *
     * @param context Android or compat context
     * @param timestamp of the date
     */
    fun generateWhenEventText(context: Context, timestamp: Long?): String? =
        timestamp?.let {
            // No zone is set, so the date follows the device's default time zone, unlike
            // generateDayMonthDate.
            context.getString(
                R.string.event_date_one_date,
                SimpleDateFormat("d MMMM yyyy", Locale.FRANCE).format(Date(timestamp))
            )
        }

    /**
     * Generates "When?" event text
     *
     * @param context Android or compat context
     * @param startTimestamp The event timestamp
     * @param endTimestamp The end event timestamp
     */
    fun generateWhenDateText(
        context: Context,
        startTimestamp: Long?,
        endTimestamp: Long?
    ) : String? =
        if (startTimestamp == null || endTimestamp == null) {
            // Both bounds are needed, and either one missing yields no text.
            null
        } else {
            // hasTimestampValue
            val diffInMillis = endTimestamp - startTimestamp
            // An end before the start yields no text rather than a negative duration.
            if(diffInMillis < 0) {
                null
            } else {
                // less than a minute still counts as one minute
                val diffInMinutes = maxOf(diffInMillis / 60000, 1L)
                // Integer division truncates. 90 min gives 1 h, and 1500 min gives 25 h and 1 day.
                val diffInHours = diffInMinutes / 60
                val diffInDays = diffInHours / 24

                // Under 60 min shows minutes, under 24 h shows hours, and 24 to 47 h shows
                // "yesterday". 48 h or more shows the start day and month.
                if(diffInMinutes < 60){
                    // minutes
                    String.format(
                        (context.getString(R.string.when_date_minutes)),
                        diffInMinutes.toString()
                    )
                } else if((diffInHours) < 24){
                    // hours
                    String.format(
                        (context.getString(R.string.when_date_hours)),
                        diffInHours.toString()
                    )
                } else if (diffInDays == 1.toLong()) {
                    // yesterday
                    context.getString(R.string.when_date_yesterday)
                } else {
                    // day and month
                    generateDayMonthDate(startTimestamp)
                }
            }
        }

    /**
     * Generate day month format text (example: 29 novembre)
     *
     * @param timestamp of the date
     */
    private fun generateDayMonthDate(timestamp: Long): String =
        SimpleDateFormat("d MMMM", Locale.FRANCE).run {
            // The Paris zone makes the day and month follow the French calendar date, not the
            // device zone.
            timeZone = applicationTimeZone
            format(Date(timestamp))
        }

    /**
     * Generates a date time with [pattern].
     *
     * @param timestamp time in mill'
     * @param pattern date format
     */
    override fun generateAnalyticsDate(pattern: String, timestamp: Long): String =
        SimpleDateFormat(pattern, Locale.FRANCE).format(Date(timestamp))

    /**
     * Generates connected date range
     *
     * @param startDate The event start date
     * @param finishDate The event end date
     * @return The date range.
     * @return Event day if start date equals end date.
     */
    fun generateEventPeriod(
        context: Context,
        startDate: Long,
        finishDate: Long
    ): String? =
        if (startDate == 0L) {
            // A zero start is treated as no date.
            null
        } else {
            val startDateText = generateDateTextDayMonthYear(context, Date(startDate))
            // A zero finish is treated as missing, so only the start date is shown.
            if (startDate == finishDate || finishDate == 0L) {
                String.format(context.getString(R.string.event_date_one_date), startDateText)
            } else {
                String.format(
                    context.getString(R.string.event_date_two_date),
                    startDateText,
                    generateDateTextDayMonthYear(context, Date(finishDate))
                )
            }
        }
}
