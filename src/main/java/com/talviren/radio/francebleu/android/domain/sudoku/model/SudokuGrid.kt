/*
 * Holds a sudoku grid with its difficulty as exactly 81 cases in row-major order. Each case has an
 * error flag, which can be checked, counted or cleared together.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.model

class SudokuGrid(val difficulty: SudokuDifficulty, val cases: List<SudokuCase>) {

    init {
        check(cases.size == CASES_NUMBER) { "Bad case number" }
    }

    /**
     * Row-major index: col 2, row 3 gives 3*9+2 = 29.
     */
    fun getCase(col: Int, row: Int) = cases[(row * 9 + col)]

    fun getCase(position: Pair<Int, Int>) = getCase(position.first, position.second)

    fun resetErrorState() {
        cases.forEach {
            it.error = false
        }
    }

    fun hasError() = cases.any(SudokuCase::error)

    fun countUserError() = cases.count(SudokuCase::error)

    companion object {
        private const val CASES_NUMBER = 81

        fun newGrid(difficulty: SudokuDifficulty, cases: List<SudokuCase>): SudokuGrid {
            return SudokuGrid(difficulty, cases)
        }
    }
}
