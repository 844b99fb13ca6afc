/*
 * Computes timeline values from start, now and end times in milliseconds: the time left until the
 * end, and the elapsed fraction used as a progress weight.
 */
package com.talviren.radio.francebleu.android.design.common

import com.talviren.radio.francebleu.android.design.proprety.components.TimelineProperty

object TimelineUtils {

    private const val EMPTY_VALUE = 0.01f

    /**
     * Clamped to at least 1 ms, so a past or current end time still yields a positive duration.
     */
    fun getRemainingDurationInMillis(timelineProperty: TimelineProperty): Int =
        (timelineProperty.endTimeMs - timelineProperty.nowTimeMs)
            .let { if (it <= 0) 1L else it }.toInt()

    fun getWeight(timelineProperty: TimelineProperty): Float {
        val totalDuration = timelineProperty.endTimeMs - timelineProperty.startTimeMs
        if (totalDuration <= 0) return EMPTY_VALUE
        // Long arithmetic truncates to a whole percent before dividing: start 0, end 300, now 100
        // gives 100*100/300 = 33, so 0.33. The result is kept in 0.01 to 1, with zero or negative
        // progress mapped to EMPTY_VALUE.
        val weight = ((timelineProperty.nowTimeMs - timelineProperty.startTimeMs) * 100 / totalDuration)
            .toFloat() / 100
        return when {
            weight > 1f -> 1f
            weight <= 0f -> EMPTY_VALUE
            else -> weight
        }
    }
}
