/*
 * Injectable entry point that passes a sudoku grid unchanged to SudokuDomain.checkErrors and
 * returns nothing, so callers get no result from it.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

import javax.inject.Inject

class CheckSudokuErrorsUseCase @Inject constructor(private val sudokuDomain: SudokuDomain) {

    fun exec(grid: SudokuGrid) {
        sudokuDomain.checkErrors(grid)
    }
}
