/*
 * Describes a draggable progress bar for a time-shiftable live stream on a fixed 0–700 scale,
 * measuring the supplied playback time (primary) and the device clock (secondary) against the
 * window between start and end seconds. Labels format those bounds, and the nested Builder gathers
 * mutable fields before build() creates the value.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.secToHourMinStringOrEmpty

data class ProgressLiveTimeshiftableDto(
    val visible: Boolean = true,
    val currentTimeInMillis: Long,
    val firstTimeInSec: Long,
    val endTimeInSec: Long,
    private val extras: Bundle?
) : ProgressDto() {

    override val isVisible: Boolean
        get() = visible

    override val progress: Int
        get() = trimProgress(getProgress(firstTimeInSec, endTimeInSec, currentTimeInMillis))

    override val secondaryProgress: Int
        get() = trimProgress(getProgress(firstTimeInSec, endTimeInSec, System.currentTimeMillis()))

    override val startLabel: String
        get() = firstTimeInSec.secToHourMinStringOrEmpty()

    override val endLabel: String
        get() = endTimeInSec.secToHourMinStringOrEmpty()

    override fun getExtras(): Bundle? = extras

    private fun getProgress(firstSec: Long, endSec: Long, currentMillis: Long): Int {
        // Zero or negative bounds, or an empty window, yield 0 rather than dividing by zero.
        if (firstSec <= 0 || endSec <= 0 || firstSec == endSec) {
            return 0
        }

        val durationMillis = (endSec - firstSec).fromSecondsToMillis()
        if (currentMillis <= 0 || durationMillis <= 0) {
            return 0
        }

        // Elapsed time since the window start is scaled to 700, so a time halfway through the
        // window gives 350 and a time before the start gives a negative value.
        val progressMillis = currentMillis - firstSec.fromSecondsToMillis()
        return (700 * (progressMillis / durationMillis.toFloat())).toInt()
    }

    override val max: Int
        get() = 700

    override val isDraggable: Boolean
        get() = true

    class Builder {
        var visible: Boolean = true
        var currentTimeInMillis: Long = 0L
        var startTimeInSec: Long = 0L
        var endTimeInSec: Long = 0L
        var extras: Bundle? = null

        internal fun build(): ProgressLiveTimeshiftableDto =
            ProgressLiveTimeshiftableDto(
                visible,
                currentTimeInMillis,
                startTimeInSec,
                endTimeInSec,
                extras
            )
    }
}
