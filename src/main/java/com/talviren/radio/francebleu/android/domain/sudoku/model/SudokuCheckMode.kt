package com.talviren.radio.francebleu.android.domain.sudoku.model

/**
 * Automatic check of Sudoku soluce
 */
enum class SudokuCheckMode {
    /**
     * SudokuGame.checkMode always holds exactly one of these two values.
     */
    NONE, AUTO
}
