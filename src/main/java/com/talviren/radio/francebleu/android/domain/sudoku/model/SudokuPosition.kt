/*
 * Identifies a board cell by column and row; equality compares both.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.model

data class SudokuPosition(val col: Int, val row: Int)
