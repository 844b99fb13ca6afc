/*
 * Lists the accessibility events the sudoku screen can announce, each carrying only the data its
 * spoken message needs: a cell position, a number, or an error count.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.model

sealed class SudokuAccessibilityMessageUi {
    object NoSelectedCase : SudokuAccessibilityMessageUi()
    data class Error(val count: Int) : SudokuAccessibilityMessageUi()
    /**
     * Positions reach the mapper as an Int pair, read first then second.
     */
    data class Locked(val position: Pair<Int, Int>) : SudokuAccessibilityMessageUi()
    data class NumberAdded(val position: Pair<Int, Int>, val number: Int) :
        SudokuAccessibilityMessageUi()

    data class NumberDeleted(val position: Pair<Int, Int>, val number: Int) :
        SudokuAccessibilityMessageUi()

    data class Defined(val position: Pair<Int, Int>, val number: Int) :
        SudokuAccessibilityMessageUi()

    data class Cleared(val position: Pair<Int, Int>) : SudokuAccessibilityMessageUi()
    data class Selected(val position: Pair<Int, Int>) : SudokuAccessibilityMessageUi()
}
