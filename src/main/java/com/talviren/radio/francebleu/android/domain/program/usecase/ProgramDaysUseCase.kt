/*
 * Supplies the days a user can pick for the program schedule.
 */
package com.talviren.radio.francebleu.android.domain.program.usecase

import com.talviren.radio.francebleu.android.domain.program.model.DayOffset

class ProgramDaysUseCase {
    /**
     * reversed() puts the list oldest first, so MINUS_6 is at index 0 and TODAY is last.
     */
    operator fun invoke(): List<DayOffset> =
        listOf(
            DayOffset.TODAY,
            DayOffset.MINUS_1,
            DayOffset.MINUS_2,
            DayOffset.MINUS_3,
            DayOffset.MINUS_4,
            DayOffset.MINUS_5,
            DayOffset.MINUS_6,
        ).reversed()
}
