/*
 * Persisted form of one case: its numbers and locked flag.
 */
package com.talviren.radio.francebleu.android.data.sudoku.model

data class StoredSudokuCase(
    val numbers: List<Int>,
    val locked: Boolean,
)
