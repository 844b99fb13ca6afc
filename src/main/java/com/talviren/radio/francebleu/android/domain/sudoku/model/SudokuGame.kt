/*
 * Holds one game's whole state: difficulty, board cases, check mode, optional description and
 * victory flag.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.model

data class SudokuGame(
    val difficulty: SudokuDifficulty,
    val cases: List<SudokuCase>,
    val checkMode: SudokuCheckMode,
    val description: SudokuDescription?,
    val victory: Boolean
)
