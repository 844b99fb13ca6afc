/*
 * Maps each sudoku difficulty to string resources for the winner screen: its own label per level,
 * and a title that is shared by EASY, NORMAL and HARD and differs only for EXPERT.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.winner.mapper

import androidx.annotation.StringRes

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

@StringRes
fun SudokuDifficulty.toWinnerLabelStringResId(): Int {
    // The when has no else branch, so a new difficulty value stops compilation here until it gets
    // a label.
    return when (this) {
        SudokuDifficulty.EASY -> R.string.sudoku_winner_easy
        SudokuDifficulty.NORMAL -> R.string.sudoku_winner_normal
        SudokuDifficulty.HARD -> R.string.sudoku_winner_hard
        SudokuDifficulty.EXPERT -> R.string.sudoku_winner_expert
    }
}

@StringRes
fun SudokuDifficulty.toWinnerTitleStringResId(): Int {
    return when (this) {
        SudokuDifficulty.EASY -> R.string.sudoku_winner_title_default
        SudokuDifficulty.NORMAL -> R.string.sudoku_winner_title_default
        SudokuDifficulty.HARD -> R.string.sudoku_winner_title_default
        SudokuDifficulty.EXPERT -> R.string.sudoku_winner_title_expert
    }
}
