package com.talviren.radio.francebleu.android.domain.sudoku.model

/** Mode du sudoku (solo/multi) */
enum class SudokuMode {
    /**
     * Ordinals follow declaration order: SINGLE is 0, MULTI is 1.
     */
    SINGLE,
    MULTI
}
