/*
 * Helpers for highlight markers on the seek bar: when to refresh the list, accessibility and
 * plural button labels, and matching a seek position to the nearest highlight.
 */
package fr.telrobex.player.util

import android.content.Context
import androidx.annotation.PluralsRes
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@InternalApi
object HighlightUtils {

    /** Highlights are asked for again this long after the last request. */
    private val HIGHLIGHT_REFRESH_DELAY_MS = TimeUnit.MINUTES.toMillis(1)
    /** Seconds around a highlight's position that still select it (wider on TV, moved by keys). */
    private const val POSITION_TOLERANCE_S = 5
    private const val TV_POSITION_TOLERANCE_S = 15

    /**
     * With no previous request, the delay counts from now; for example, a last request at 100000
     * ms gives 160000 ms.
     */
    fun computeHighlightRefreshTime(lastRequestTime: Long?): Long =
        (lastRequestTime ?: System.currentTimeMillis()) + HIGHLIGHT_REFRESH_DELAY_MS

    /**
     * Joins the event name and the title (or the editorial title) with " - ", skipping null or
     * empty parts; with neither present, the result is an empty string.
     */
    fun getAccessibilityName(highlight: Highlight): String =
        listOfNotNull(highlight.eventName, highlight.title ?: highlight.editorialTitle)
            .filter { it.isNotEmpty() }
            .joinToString(" - ")

    fun getButtonContentDescription(count: Int, context: Context, @PluralsRes pluralsRes: Int): String =
        context.resources.getQuantityString(pluralsRes, count, count)

    /**
     * The highlight whose position on the seek bar (in seconds) is nearest to progress within the
     * tolerance, or null.
     */
    fun getHighlightAtPosition(
        highlightList: HighlightList?,
        progress: Int,
        duration: Int,
        serverDelay: Long?,
        isTv: Boolean
    ): Highlight? {
        val tolerance = if (isTv) TV_POSITION_TOLERANCE_S else POSITION_TOLERANCE_S
        return highlightList?.highlights
            ?.mapNotNull { highlight ->
                val position: Int? = TimeUtil.calculateTimeBeforeProgram(highlight.highlightedAt?.time, duration, serverDelay)
                // On a phone at progress 100, positions 97 and 104 are 3 and 4 away, both within
                // 5, so 97 wins; a position of 106 alone would match nothing; on a tie, the first
                // highlight in the list wins.
                position?.let { Pair(highlight, abs(it - progress)) }
            }
            ?.filter { it.second <= tolerance }
            ?.minByOrNull { it.second }
            ?.first
    }
}
