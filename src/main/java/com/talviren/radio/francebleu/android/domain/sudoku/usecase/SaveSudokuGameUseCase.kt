/*
 * Saves a sudoku grid through SudokuDomain.saveGrid and hands the Boolean it reports back to the
 * caller unchanged.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

import javax.inject.Inject

class SaveSudokuGameUseCase @Inject constructor(private val sudokuDomain: SudokuDomain) {

    fun exec(grid: SudokuGrid): Boolean {
        return sudokuDomain.saveGrid(grid)
    }

}
