/*
 * Builds a Panama.updateMediaElement script call from a playback position and buffered time ranges
 * and runs it. The position is divided by 1000.0, so 12345 becomes 12.345. The ranges follow as
 * encoded values.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.TimeRange
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.appendWithComma
import io.dravoza.dna.core.utils.deleteLastChar
import io.dravoza.dna.core.utils.encodeAndAppend
import io.dravoza.dna.core.utils.encodeAndAppendWithComma

@DnaBean
class MediaElementHandler(private val callExecutor: CallExecutor) {

    /**
     * Encoded once, so an empty range list still passes one zero range.
     */
    private val defaultTimeRange = StringBuilder().encodeAndAppend(TimeRange(0L, 0L)).toString()

    fun updateMediaElement(playbackPosition: Long, timeRanges: List<TimeRange>) {
        val call = StringBuilder()
        call.append("Panama.updateMediaElement(")
        call.appendWithComma(playbackPosition / 1000.0)
        when (timeRanges.size) {
            0 -> call.append(defaultTimeRange)
            1 -> call.encodeAndAppend(timeRanges.first())
            else -> {
                // Every range is appended with a trailing separator, and the extra final character
                // is removed after the loop.
                for (timeRange in timeRanges) {
                    call.encodeAndAppendWithComma(timeRange)
                }
                call.deleteLastChar()
            }

        }
        call.append(");")

        callExecutor.execute(call.toString())
    }
}
