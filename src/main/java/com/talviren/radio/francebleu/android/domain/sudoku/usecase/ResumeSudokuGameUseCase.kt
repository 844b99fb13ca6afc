/*
 * Lets a caller ask whether a sudoku grid is stored and then load it, both answered by
 * SudokuDomain.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

import javax.inject.Inject

class ResumeSudokuGameUseCase @Inject constructor(private val sudokuDomain: SudokuDomain) {

    fun hasStoredGame() : Boolean =
            sudokuDomain.hasStoredGrid()

    /**
     * The return type is non-null; hasStoredGame is the separate check for whether any grid is
     * stored.
     */
    fun resume() : SudokuGrid =
            sudokuDomain.resumeGrid()

}
