/*
 * Enumerates the three kinds of daily content: horoscope, sudoku and event.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model.enums

enum class DailyDescription {
    HOROSCOPE,
    SUDOKU,
    EVENT
}
