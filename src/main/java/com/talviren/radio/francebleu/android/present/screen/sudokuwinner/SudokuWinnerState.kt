/*
 * Winner screen state: a loading flag plus the won game, null until available.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuwinner

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

data class SudokuWinnerState(
    val loading : Boolean,
    val sudokuGame: SudokuGame? = null
)
