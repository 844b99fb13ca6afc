package com.talviren.radio.francebleu.android.domain.sudoku.model

/**
 * selected, locked and error are separate flags.
 */
data class SudokuCase(
    val position: SudokuPosition,
    val numbers: List<Int>,
    val selected: Boolean,
    val locked: Boolean,
    val error: Boolean
)
