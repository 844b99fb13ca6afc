package fr.telrobex.player.utils

import fr.telrobex.player.webservice.model.gateway.SkipSection
import kotlin.math.min
import kotlin.math.roundToInt

object SkipSectionUtils {

    /**
     * Calculates the time left before the skip section overlay is completed
     *
     * @param skipSection The SkipSection object.
     * @param position The current progressbar position.
     */
    fun getDelayImpressionCompleted(skipSection: SkipSection?, position: Float): Long {
        // Throws if the section or any of timeBeforeDismiss, timecode or duration is null.
        // Example: timeBeforeDismiss 5, timecode 10, duration 20.4 and position 27.8 give end 30
        // and runtime 30 - 27 = 3, so the result is 3000 ms.
        val timeBeforeHide = skipSection?.timeBeforeDismiss!!
        val nextPosition = skipSection.timecode!! + skipSection.duration!!
        val runtime = nextPosition.roundToInt() - position.toInt()
        return 1000L * min(timeBeforeHide, runtime)
    }

    /**
     * Returns the position at which the player progressbar should jump to at the end of the skip section
     *
     * @param skipSection The SkipSection object.
     */
    fun getTargetSeekPosition(skipSection: SkipSection?): Int? {
        // Unlike the other helpers, a missing section or field gives null here rather than
        // throwing.
        return skipSection?.let {
            skipSection.timecode?.let { timecode ->
                skipSection.duration?.let { duration ->
                    (timecode + duration).roundToInt()
                }
            }
        }
    }

    /**
     * Returns if the player progressbar is between the inTime and outTime
     *
     * @param position The progressbar position.
     * @param skipSection The SkipSection to be visible.
     */
    fun canShowSkipSection(position: Float, skipSection: SkipSection): Boolean {
        skipSection.run {
            // Half-open range from timecode up to the rounded end, which is excluded.
            return position >= timecode!! && position < (timecode!! + duration!!).roundToInt()
        }
    }

    /**
     * Calculates the time left before the skip section overlay is shown
     *
     * @param position The progressbar position.
     * @param inPoint The SkipSection inTime (position where the overlay should be visible)
     */
    fun getDelayBeforeDisplay(inPoint: Int, position: Float): Float? {
        val delay = position - inPoint
        // Only a fraction strictly between 0 and 1 is returned; otherwise the result is null.
        return if (delay > 0f && delay < 1f) {
            delay
        } else {
            null
        }
    }

    /**
     * Calculates the time left before the skip section overlay is hidden
     *
     * @param position The progressbar position.
     * @param skipSection The SkipSection
     */
    fun getDelayBeforeDismiss(position: Int, skipSection: SkipSection): Float? {
        val outPoint = skipSection.timecode!! + skipSection.duration!!
        val delay = outPoint - position
        // Zero is accepted here. Example: end 30.4 and position 30 give 0.4.
        return if (delay >= 0f && delay < 1f) {
            delay
        } else null
    }
}
