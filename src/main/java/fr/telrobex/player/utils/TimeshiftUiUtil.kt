/*
 * Formats the length of a timeshift window, offsetMaxSec minus offsetMinSec with a floor of 60
 * seconds, as a short label and as an accessibility description. The duration becomes a Date that
 * many milliseconds after the epoch and is formatted in UTC, so the hour and minute fields read as
 * the duration itself. Below an hour only minutes are shown.
 */
package fr.telrobex.player.utils

import fr.telrobex.player.util.InternalApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

@InternalApi
object TimeshiftUiUtil {

    private const val TIMESHIFT_TEXT_PATTERN_HOURS = "- HH'h'mm"
    private const val TIMESHIFT_TEXT_PATTERN_MINUTES = "- mm 'min'"
    private const val TIMESHIFT_TEXT_PATTERN_CONTENT_DESCRIPTION_HOURS = "- H'h'mm"
    private const val TIMESHIFT_TEXT_PATTERN_CONTENT_DESCRIPTION_MINUTES = "- m 'min'"

    private const val TIMESHIFT_MIN_DIFFERED_DURATION = 60

    /**
     * Both calls change this one shared formatter and Date, so they must not run concurrently.
     */
    private val format = SimpleDateFormat().apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val date = Date()

    fun getDifferedLabelText(offsetMinSec: Int, offsetMaxSec: Int): String {
        val differedDurationSec = getDifferedDuration(offsetMinSec, offsetMaxSec)

        // Example: 5400 s gives "- 01h30" and 300 s gives "- 05 min".
        val pattern = if (differedDurationSec < 3600) TIMESHIFT_TEXT_PATTERN_MINUTES else TIMESHIFT_TEXT_PATTERN_HOURS
        format.applyPattern(pattern)
        date.time = differedDurationSec * 1000L
        return format.format(date)
    }

    fun getDifferedLabelContentDescription(offsetMinSec: Int, offsetMaxSec: Int): String {
        val differedDurationSec = getDifferedDuration(offsetMinSec, offsetMaxSec)

        // These fields are unpadded: 5400 s gives "- 1h30" and 300 s gives "- 5 min".
        val pattern = if (differedDurationSec < 3600) {
            TIMESHIFT_TEXT_PATTERN_CONTENT_DESCRIPTION_MINUTES
        } else {
            TIMESHIFT_TEXT_PATTERN_CONTENT_DESCRIPTION_HOURS
        }
        format.applyPattern(pattern)
        date.time = differedDurationSec * 1000L
        return format.format(date)
    }

    private fun getDifferedDuration(offsetMinSec: Int, offsetMaxSec: Int): Int {
        val differedDurationSec = offsetMaxSec - offsetMinSec
        // Example: offsets 100 and 130 give 30, which is raised to 60, so the label reads "- 01
        // min".
        return max(differedDurationSec, TIMESHIFT_MIN_DIFFERED_DURATION)
    }
}
