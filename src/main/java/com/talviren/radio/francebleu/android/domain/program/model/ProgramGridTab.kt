/*
 * Lists the program grid's seven days, from six days before through today, each tying a day offset
 * to a ProgramGridDay entry. Callers read them through values(), so declaration order is the tab
 * order.
 */
package com.talviren.radio.francebleu.android.domain.program.model

import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay

// WARNING !!! DO NOT CHANGE THE ORDER OF THE VALUES !!!
enum class ProgramGridTab {
    /**
     * First entry, ordinal 0, and the oldest day shown.
     */
    SIX_DAYS_BEFORE {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_6.key
        override val daysOffset = -6
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_6
    },
    FIVE_DAYS_BEFORE {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_5.key
        override val daysOffset = -5
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_5
    },
    FOUR_DAYS_BEFORE {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_4.key
        override val daysOffset = -4
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_4
    },
    THREE_DAYS_BEFORE {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_3.key
        override val daysOffset = -3
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_3
    },
    TWO_DAYS_BEFORE {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_2.key
        override val daysOffset = -2
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_2
    },
    YESTERDAY {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_J_MINUS_1.key
        override val daysOffset = -1
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_J_MINUS_1
    },
    /**
     * Last entry, ordinal 6, with offset 0 for the current day.
     */
    TODAY {
        override val nextLinkKey = ProgramGridDay.PROGRAM_GRID_TODAY.key
        override val daysOffset = 0
        override val programGridDay = ProgramGridDay.PROGRAM_GRID_TODAY
    };

    /**
     * Each entry sets this to the key of its own programGridDay.
     */
    abstract val nextLinkKey: String
    /**
     * Equals ordinal minus 6 in every entry, e.g. YESTERDAY is ordinal 5 with offset -1, so
     * reordering the entries would break this.
     */
    abstract val daysOffset: Int
    abstract val programGridDay: ProgramGridDay
}
