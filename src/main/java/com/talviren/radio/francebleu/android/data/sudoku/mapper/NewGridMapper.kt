/*
 * Picks the string-array resource of candidate grids for each difficulty; the exhaustive when
 * fails compilation until a new difficulty is mapped.
 */
package com.talviren.radio.francebleu.android.data.sudoku.mapper

import com.talviren.radio.francebleu.android.data.R
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

internal fun SudokuDifficulty.toGridArrayResId(): Int {
    return when (this) {
        SudokuDifficulty.EASY -> R.array.sudoku_30
        SudokuDifficulty.NORMAL -> R.array.sudoku_40
        SudokuDifficulty.HARD -> R.array.sudoku_50
        SudokuDifficulty.EXPERT -> R.array.sudoku_57
    }
}
