/*
 * Selects today or one of the six days before it for a program grid.
 */
package com.talviren.radio.francebleu.android.domain.program.model

enum class DayOffset {
    TODAY,
    MINUS_1,
    MINUS_2,
    MINUS_3,
    MINUS_4,
    MINUS_5,
    MINUS_6,
}
