package fr.telrobex.player.util

import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    private const val FORMAT_TIME = "HH'h'mm"
    private const val FORMAT_SERVER_HEADER = "EEE, d MMM yyyy HH:mm:ss z"
    private const val FORMAT_TIME_MINUTES = "%02d:%02d"
    private const val FORMAT_TIME_HOURS = "%02d:%02d:%02d"
    private const val EMPTY = ""
    const val SECOND_IN_MILLIS = 1000L
    const val SECOND_IN_MILLIS_INT = 1000
    const val MINUTE_IN_SECONDS_INT = 60
    const val HOUR_IN_SECONDS_INT = MINUTE_IN_SECONDS_INT * 60

    const val TAG = "TimeUtil"

    /**
     * Example: 3725 gives "01:02:05" and 125 gives "02:05"; the hours field appears only when
     * non-zero.
     */
    fun formatTime(seconds: Int): String {
        val sec = seconds % 60
        val min = seconds / 60 % 60
        val hours = seconds / 3600

        // The formatter uses the device locale for digits and is closed once the string is built.
        val formatter = Formatter(Locale.getDefault())

        val formattedTime = if (hours > 0) {
            formatter.format(FORMAT_TIME_HOURS, hours, min, sec).toString()
        } else {
            formatter.format(FORMAT_TIME_MINUTES, min, sec).toString()
        }
        formatter.close()

        return formattedTime
    }

    /**
     * A null date gives an empty string; otherwise hours and minutes are separated by a literal
     * 'h', e.g. 14h05.
     */
    fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat(FORMAT_TIME, Locale.FRANCE).format(it) } ?: EMPTY

    /**
     * Build the current date and hour from the HTTP header
     * @function getServerFormattedDate
     * @param {String} Http server header as String
     * @return {java.util.Date} Parsed date
     */
    fun getServerFormattedDate(formattedDate: String): Date? {
        // The UK locale lets English day and month names in the header parse whatever the device
        // locale is.
        return getDate(formattedDate, FORMAT_SERVER_HEADER, Locale.UK)
    }

    private fun getDate(formattedDate: String, pattern: String, locale: Locale): Date? {
        return try {
            // Any parse failure is logged and turned into null, never thrown.
            SimpleDateFormat(pattern, locale).parse(formattedDate)
        } catch (e: Exception) {
            Log.e(TAG, "Unable to build date from string", e)
            null
        }
    }

    /**
     * @param broadcastTime The program associated to the stream
     * @param maxProgress The max progress of the video in seconds
     * @return The duration in seconds to wait before starting the stream at [broadcastTime], null if the timestamp of the broadcast start is unknown
     */
    fun calculateTimeBeforeProgram(
        broadcastTime: BroadcastTime?,
        maxProgress: Int?,
        delay: Long?
    ) =
        calculateTimeBeforeProgram(broadcastTime?.date?.time, maxProgress, delay)

    /**
     * @param startDateMillis The [Date.getTime] value when the stream is started
     * @param maxProgress The max progress of the video in seconds
     * @return The duration in seconds to wait before starting the stream at [startDateMillis], null if [startDateMillis] is null
     */
    fun calculateTimeBeforeProgram(startDateMillis: Long?, maxProgress: Int?, delay: Long?) =
        if (maxProgress != null && maxProgress > 0 && startDateMillis != null) {
            // Whole seconds elapsed since the broadcast started, truncated.
            val positionSinceBroadcastStart =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startDateMillis).toInt()
            // Example: maxProgress 600 gives a real max of 630; a start 100 s ago with delay 10
            // gives 630 - 100 + 10 = 540. The result is negative when the start lies before the
            // seek window.
            TimeshiftUtil.getRealMax(maxProgress) - positionSinceBroadcastStart + (delay?.toInt()
                ?: 0)
        } else null

    /**
     * @param broadcastTime The program associated to the stream
     * @param maxProgress The max progress of the video in seconds
     * @return The timestamp of the program end in seconds, null if the timestamp of the broadcast start is unknown
     */
    fun calculateTimeAfterProgram(
        broadcastTime: BroadcastTime?,
        maxProgress: Int?,
        delay: Long?
    ) =
        calculateTimeBeforeProgram(broadcastTime, maxProgress, delay)?.plus(
            (broadcastTime?.expectedDuration ?: 0)
        )

    /**
     * @param maxProgress The max progress of the video in seconds
     * @return true if all programs are passed, false otherwise
     */
    fun areAllProgramsPassed(
        broadcastTimes: List<BroadcastTime>,
        maxProgress: Int,
        delay: Long?
    ): Boolean {
        // getRealMax adds back the 30 s that getSafeMax removes (for safeMax >= 30), so positions
        // are computed against maxProgress. Example: 600 -> 570 -> 600.
        val safeMax = TimeshiftUtil.getSafeMax(maxProgress)
        // An empty list counts as all passed. A program whose end can't be computed counts as 0,
        // which is never past safeMax.
        return !broadcastTimes.any { broadcastTime ->
            val timeFromBroadcastTimeStart = TimeUtil.calculateTimeAfterProgram(
                broadcastTime = broadcastTime,
                maxProgress = safeMax,
                delay = delay
            ) ?: 0
            timeFromBroadcastTimeStart > safeMax
        }
    }

    /**
     * Truncates toward zero: 1999 ms gives 1.
     */
    internal fun toSeconds(millis: Long): Int {
        return (millis / SECOND_IN_MILLIS).toInt()
    }
}
