/*
 * Holds the state of a draggable progress bar on a 0–700 scale. The mutable Builder's build copies
 * each field into this data class. The primary and secondary values are both scaled against the
 * same duration, and the labels show the elapsed position and the total duration.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.millisToNumericTimeString

data class ProgressAodDto(
    val visible: Boolean = true,
    val durationInMillis: Long = 0L,
    val positionInMillis: Long = 0L,
    val secondaryInMillis: Long = 0L,
    private val extras: Bundle?
) : ProgressDto() {

    class Builder {
        var visible: Boolean = true
        var durationInMillis: Long = 0L
        var positionInMillis: Long = 0L
        var secondaryInMillis: Long = 0L
        var extras: Bundle? = null
        internal fun build(): ProgressAodDto = ProgressAodDto(
            visible,
            durationInMillis,
            positionInMillis,
            secondaryInMillis,
            extras
        )
    }

    override fun getExtras(): Bundle? = extras

    override val isVisible: Boolean
        get() = visible
    override val progress: Int
        get() = progressOf(positionInMillis, durationInMillis)
    override val secondaryProgress: Int
        get() = secondaryProgressOf(secondaryInMillis, durationInMillis)
    override val startLabel: String
        get() = positionInMillis.millisToNumericTimeString()
    override val endLabel: String
        get() = durationInMillis.millisToNumericTimeString()
    override val max: Int
        get() = 700
    /**
     * Unlike the ad and live variants, this bar allows dragging.
     */
    override val isDraggable: Boolean
        get() = true

    private fun progressOf(positionInMillis: Long, durationInMillis: Long): Int {
        return if (positionInMillis <= 0L || durationInMillis <= 0L) 0
        else {
            (700 * (positionInMillis.toFloat() / durationInMillis.toFloat())).toInt()
        }
    }

    /**
     * Applies the same rule as progressOf to secondaryInMillis: non-positive inputs give 0, and
     * otherwise the result is 700 times its share, so 20000 of 40000 ms gives 350. Neither result
     * is clamped to max.
     */
    private fun secondaryProgressOf(secondaryInMillis: Long, durationInMillis: Long): Int {
        return if (secondaryInMillis <= 0L || durationInMillis <= 0.toLong()) 0
        else {
            (700 * (secondaryInMillis.toFloat() / durationInMillis.toFloat())).toInt()
        }
    }
}
