/*
 * Persisted game: difficulty and cases in grid order, no check mode or victory.
 */
package com.talviren.radio.francebleu.android.data.sudoku.model

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

data class StoredSudokuGame(
    val difficulty: SudokuDifficulty,
    val cases: List<StoredSudokuCase>,
)
