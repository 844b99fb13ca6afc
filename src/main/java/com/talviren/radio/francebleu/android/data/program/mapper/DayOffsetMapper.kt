/*
 * Converts a domain DayOffset into a signed count of whole days, from 0 for today down to -6 for
 * six days back.
 */
package com.talviren.radio.francebleu.android.data.program.mapper

import com.talviren.radio.francebleu.android.domain.program.model.DayOffset

class DayOffsetMapper {

    /**
     * The when lists every DayOffset constant with no else, so a new constant stops compilation
     * until mapped; for example MINUS_3 gives -3.
     */
    fun mapToProgramDayMinus(input: DayOffset) = when (input) {
        DayOffset.TODAY -> MINUS_0
        DayOffset.MINUS_1 -> MINUS_1
        DayOffset.MINUS_2 -> MINUS_2
        DayOffset.MINUS_3 -> MINUS_3
        DayOffset.MINUS_4 -> MINUS_4
        DayOffset.MINUS_5 -> MINUS_5
        DayOffset.MINUS_6 -> MINUS_6
    }

    companion object {
        private const val MINUS_0 = 0
        private const val MINUS_1 = -1
        private const val MINUS_2 = -2
        private const val MINUS_3 = -3
        private const val MINUS_4 = -4
        private const val MINUS_5 = -5
        private const val MINUS_6 = -6
    }
}
