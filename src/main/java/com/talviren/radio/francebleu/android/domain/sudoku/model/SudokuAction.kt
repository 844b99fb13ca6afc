/*
 * Lists three kinds of sudoku change: added, removed or defined.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.model

enum class SudokuAction {
    ADDED, REMOVED, DEFINED
}
