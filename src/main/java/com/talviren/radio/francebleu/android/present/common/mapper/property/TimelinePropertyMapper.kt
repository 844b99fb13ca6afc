/*
 * Builds a timeline property from start and end timestamps in milliseconds, or returns null so no
 * timeline is shown.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.components.TimelineProperty

import java.util.Calendar

class TimelinePropertyMapper {

    fun map(start: Long, end: Long): TimelineProperty? {
        // If start date or end date == 0, they should not be displayed
        return if (start == TIME_EMPTY || end == TIME_EMPTY) {
            null
        } else {
            TimelineProperty(
                startTimeMs = start,
                endTimeMs = end,
                nowTimeMs = Calendar.getInstance().timeInMillis
            )
        }
    }

    companion object {

        private const val TIME_EMPTY = 0L
    }
}
