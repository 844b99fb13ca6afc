package com.talviren.radio.francebleu.android.present.screen.sudokuplay

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

/**
 * Sudoku Play state represent the screen state which contain all the different element that
 * change the property of the UI
 * @param loading indicate if the UI content is still loading
 * @param sudokuGame present the model of a sudoku Games
 * @param modeResolveEnable Indicate if the Sudoku Play UI need to appear in Resolution mode
 */
data class SudokuPlayState(
    val loading: Boolean,
    val sudokuGame: SudokuGame? = null,
    val modeResolveEnable: Boolean = false
)
