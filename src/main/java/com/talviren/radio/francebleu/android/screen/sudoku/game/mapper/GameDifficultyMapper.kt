/*
 * Maps each sudoku difficulty to a fixed lowercase tag for tracking. The when has no else, so a
 * new level must be added here.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game.mapper

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

fun SudokuDifficulty.getTrackingTag() =
    when (this) {
        SudokuDifficulty.NORMAL -> "normal"
        SudokuDifficulty.HARD -> "hard"
        SudokuDifficulty.EASY -> "easy"
        SudokuDifficulty.EXPERT -> "expert"
    }
