package com.talviren.radio.francebleu.android.domain.sudoku.model

/**
 * newGame accepts a null difficulty, but SudokuGame always stores one of these.
 */
enum class SudokuDifficulty {
    EASY,
    NORMAL,
    HARD,
    EXPERT
}
