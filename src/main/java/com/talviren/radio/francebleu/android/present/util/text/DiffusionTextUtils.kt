/*
 * Turns durations into French text of whole minutes, rounded up, and broadcast dates into a French
 * sentence. Dates are shown in Paris time. Null input gives an empty string.
 */
package com.talviren.radio.francebleu.android.present.util.text

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Utils to create diffusion texts
 */
object DiffusionTextUtils {

    private const val MINUTES_FORMAT = "%d min"

    private const val FRENCH_TIMEZONE = "Europe/Paris"
    private const val DIFFUSE_TIME = "'Diffusé le' EEEE d MMMM yyyy 'à' HH:mm"

    fun generateDefaultDurationText(duration: Long): String {
        return generateDurationText(duration)
    }

    fun generateDurationSecondsInText(duration: Long?): String =
        if (duration != null) {
            // Seconds are turned into milliseconds before the shared formatting.
            generateDurationText(duration * 1000)
        } else {
            ""
        }

    fun generateDurationText(duration: Long?): String =
        if (duration != null) {
            val minutesDuration = TimeUnit.MILLISECONDS.toMinutes(duration).let {
                // Any leftover part of a minute rounds up: 90000 ms gives 1 whole minute plus
                // 30000 ms, so "2 min"; exactly 120000 ms stays "2 min".
                if (duration.rem(DateUtils.MINUTE_IN_MILLIS) > 0) it + 1 else it
            }
            String.format(MINUTES_FORMAT, minutesDuration)
        } else {
            ""
        }

    fun generateDiffusionText(diffuseTime: Date?): String =
        if (diffuseTime == null) {
            ""
        } else {
            SimpleDateFormat(DIFFUSE_TIME, Locale.FRANCE).apply {
                // Fixing the zone keeps the text the same whatever the device time zone is.
                timeZone = TimeZone.getTimeZone(FRENCH_TIMEZONE)
            }.format(diffuseTime)
        }
}
