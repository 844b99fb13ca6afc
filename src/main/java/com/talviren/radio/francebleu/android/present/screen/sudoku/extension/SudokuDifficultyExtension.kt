/*
 * Gives each sudoku difficulty a fixed lowercase tag string for tracking, with one literal per
 * value and no fallback branch.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.extension

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

val SudokuDifficulty.trackingTag: String
    get() = when (this) {
        SudokuDifficulty.EASY -> "easy"
        SudokuDifficulty.NORMAL -> "normal"
        SudokuDifficulty.HARD -> "hard"
        SudokuDifficulty.EXPERT -> "expert"
    }
