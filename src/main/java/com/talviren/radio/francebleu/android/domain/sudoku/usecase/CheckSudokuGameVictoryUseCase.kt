/*
 * Asks SudokuDomain whether a grid counts as won and returns that Boolean as is.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

import javax.inject.Inject

class CheckSudokuGameVictoryUseCase @Inject constructor(private val sudokuDomain: SudokuDomain) {

    /**
     * A null grid is accepted and forwarded; checkVictory decides how it is judged.
     */
    fun exec(grid: SudokuGrid?): Boolean {
       return  sudokuDomain.checkVictory(grid)
    }

}
