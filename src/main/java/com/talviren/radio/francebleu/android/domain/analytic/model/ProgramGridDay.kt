/*
 * Names today and each of the six days before it in the program grid, each paired with a string
 * key.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

enum class ProgramGridDay(val key: String) {
    /**
     * This key puts its words in a different order from the constant's name, unlike the other six
     * keys.
     */
    PROGRAM_GRID_TODAY("GRID_PROGRAM_TODAY"),
    PROGRAM_GRID_J_MINUS_1("PROGRAM_GRID_J_MINUS_1"),
    PROGRAM_GRID_J_MINUS_2("PROGRAM_GRID_J_MINUS_2"),
    PROGRAM_GRID_J_MINUS_3("PROGRAM_GRID_J_MINUS_3"),
    PROGRAM_GRID_J_MINUS_4("PROGRAM_GRID_J_MINUS_4"),
    PROGRAM_GRID_J_MINUS_5("PROGRAM_GRID_J_MINUS_5"),
    PROGRAM_GRID_J_MINUS_6("PROGRAM_GRID_J_MINUS_6"),
}
