/*
 * Describes a non-draggable live progress bar from start and end times in seconds, filled by how
 * much of that window the clock has covered. The Builder's deltaTimeInSec becomes
 * serverDeltaTimeInSec, which shifts the client clock. Progress is recomputed from
 * System.currentTimeMillis on every read and then clamped to 0..700.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.secToHourMinStringOrEmpty

data class ProgressLiveDto(
    val visible: Boolean = true,
    val startTimeInSec: Long,
    val endTimeInSec: Long,
    val serverDeltaTimeInSec: Long = 0L,
    private val extras: Bundle?
) : ProgressDto() {

    class Builder {
        var visible: Boolean = true
        var startTimeInSec: Long = 0L
        var endTimeInSec: Long = 0L
        var deltaTimeInSec: Long = 0L
        var extras: Bundle? = null
        internal fun build(): ProgressLiveDto = ProgressLiveDto(
            visible,
            startTimeInSec,
            endTimeInSec,
            deltaTimeInSec,
            extras
        )
    }

    override fun getExtras(): Bundle? = extras

    override val isVisible: Boolean
        get() = visible
    override val progress: Int
        get() = trimProgress(progressOf(startTimeInSec, endTimeInSec, serverDeltaTimeInSec))
    override val startLabel: String
        get() = startTimeInSec.secToHourMinStringOrEmpty()
    override val endLabel: String
        get() = endTimeInSec.secToHourMinStringOrEmpty()
    override val max: Int
        get() = 700
    override val secondaryProgress: Int
        get() = 0
    override val isDraggable: Boolean
        get() = false

    private fun progressOf(
        startTimeInSec: Long,
        endTimeInSec: Long,
        remoteVsClientDeltaTimeInSec: Long
    ): Int {
        // Zero or negative times, or an equal start and end, give 0; equal times would otherwise
        // make totalTime zero.
        return if (startTimeInSec <= 0L || endTimeInSec <= 0L || startTimeInSec == endTimeInSec) 0
        else {
            val totalTime: Long = (endTimeInSec - startTimeInSec).fromSecondsToMillis()
            // Elapsed millis since start, shifted by the delta. If fromSecondsToMillis multiplies
            // by 1000, then start 1000 s, end 2000 s, delta 0 and a clock of 1500000 ms give
            // totalTime 1000000, current 500000 and progress 350.
            val currentTimeMillis =
                System.currentTimeMillis() + (remoteVsClientDeltaTimeInSec - startTimeInSec).fromSecondsToMillis()
            (700 * (currentTimeMillis.toFloat() / totalTime)).toInt()
        }
    }
}
