/*
 * Holds the state of an ad's progress bar. The mutable Builder's build copies every field into
 * this immutable data class. The getters map those fields onto ProgressDto: progress is the
 * position's share of the duration on a 0–700 scale, max and secondary progress are fixed at 700,
 * and the bar cannot be dragged. The start label shows the elapsed position, and the end label
 * shows the time left before skipping.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.millisToNumericTimeString

data class ProgressAdDto(
    val visible: Boolean = true,
    val durationInMillis: Long = 0L,
    val positionInMillis: Long = 0L,
    val skipButtonVisible: Boolean = false,
    val adEndTimePrefixVisible: Boolean = false,
    val customActionEnable: Boolean = false,
    val adTimeLeftBeforeSkip: Long = 0L,
    private val extras: Bundle?
) : ProgressDto() {

    class Builder {
        var visible: Boolean = true
        var durationInMillis: Long = 0L
        var positionInMillis: Long = 0L
        var skipButtonVisible: Boolean = false
        var adEndTimePrefixVisible: Boolean = false
        var customActionEnable: Boolean = false
        var adTimeLeftBeforeSkip: Long = 0L
        var extras: Bundle? = null
        internal fun build(): ProgressAdDto = ProgressAdDto(
            visible,
            durationInMillis,
            positionInMillis,
            skipButtonVisible,
            adEndTimePrefixVisible,
            customActionEnable,
            adTimeLeftBeforeSkip,
            extras
        )
    }

    override fun getExtras(): Bundle? = extras

    override val isSkipButtonEnable: Boolean
        get() = skipButtonVisible

    override val isAdTimeEndPrefixVisible: Boolean
        get() = adEndTimePrefixVisible

    override val isVisible: Boolean
        get() = visible

    override val progress: Int
        get() = progressOf(positionInMillis, durationInMillis)

    override val max: Int
        get() = 700

    override val secondaryProgress: Int
        get() = 700

    override val isCustomActionEnable: Boolean
        get() = customActionEnable

    override val startLabel: String
        get() = positionInMillis.millisToNumericTimeString()

    /**
     * A zero countdown gives an empty end label instead of a formatted zero.
     */
    override val endLabel: String
        get() = if (adTimeLeftBeforeSkip == 0L) "" else adTimeLeftBeforeSkip.millisToNumericTimeString()

    override val isDraggable: Boolean
        get() = false

    /**
     * A non-positive position or duration gives 0. Otherwise 15000 of 60000 ms gives 175, and a
     * position past the duration is not clamped.
     */
    private fun progressOf(positionInMillis: Long, durationInMillis: Long): Int {
        return if (positionInMillis <= 0L || durationInMillis <= 0L) 0
        else {
            (700 * (positionInMillis.toFloat() / durationInMillis.toFloat())).toInt()
        }
    }

}
