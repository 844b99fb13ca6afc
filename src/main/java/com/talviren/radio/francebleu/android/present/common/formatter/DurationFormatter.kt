/*
 * Formats millisecond durations as French hour and minute text. Under 60 minutes both variants
 * give "N min". From 60 minutes up, the condensed form gives, for example, "1h05", and the
 * expanded form "1h et 5 min". A null input passes through the condensed form as null.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

import java.util.concurrent.TimeUnit

class DurationFormatter {
    fun formatCondensedDuration(duration: Long?): String? {
        return duration?.let {
            formatDuration(it, HOUR_MINUTES_FORMAT)
        }
    }

    fun formatExpandedDuration(duration: Long): String =
        formatDuration(duration, HOUR_AND_MINUTES_FORMAT)

    private fun formatDuration(duration: Long, pattern: String): String {
        // Any partial minute rounds up: 3 660 001 ms is 61 minutes plus 1 ms, so it becomes 62
        // minutes and reads "1h02" in the condensed form.
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(duration)
                .plus(if (duration % 60000 > 0) 1 else 0)
        return if (minutes < 60) {
            String.format(MINUTES_FORMAT, minutes)
        } else {
            String.format(
                pattern,
                minutes / 60,
                minutes % 60
            )
        }
    }

    companion object {
        private const val MINUTES_FORMAT = "%d min"
        private const val HOUR_AND_MINUTES_FORMAT = "%dh et %d min"
        private const val HOUR_MINUTES_FORMAT = "%dh%02d"
    }
}
