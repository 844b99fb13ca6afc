package com.talviren.radio.francebleu.android.domain.sudoku.model

/**
 * SudokuGame always stores one of these.
 */
enum class SudokuDifficulty {
    EASY,
    NORMAL,
    HARD,
    EXPERT
}
