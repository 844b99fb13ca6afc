/*
 * Adapts a progress bar's start, end and current times into a timeline property, so both results
 * follow the same timeline rules.
 */
package com.talviren.radio.francebleu.android.design.common

import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TimelineProperty

/**
 * The same progress rules as [TimelineUtils], for a progress bar.
 */
object ProgressBarUtils {

    fun getRemainingDurationInMillis(property: ProgressBarProperty): Int =
        TimelineUtils.getRemainingDurationInMillis(property.toTimeline())

    fun getWeight(property: ProgressBarProperty): Float =
        TimelineUtils.getWeight(property.toTimeline())

    /**
     * Positional order is start, end, now; swapping any two would feed the wrong times.
     */
    private fun ProgressBarProperty.toTimeline() = TimelineProperty(startTimeMs, endTimeMs, nowTimeMs)
}
