/*
 * A sealed set of accessibility events that the mapper turns into spoken text. Cell events carry
 * the cell position as an untyped pair, and edits also carry the digit. Error carries only a
 * count, and NoSelectedCase is one shared object with no data.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game.model

sealed class SudokuAccessibilityMessageUi {
    data class Defined(val position: Pair<*, *>, val number: Int) : SudokuAccessibilityMessageUi()
    data class NumberAdded(val position: Pair<*, *>, val number: Int) : SudokuAccessibilityMessageUi()
    data class NumberDeleted(val position: Pair<*, *>, val number: Int) : SudokuAccessibilityMessageUi()
    data class Cleared(val position: Pair<*, *>) : SudokuAccessibilityMessageUi()
    data class Error(val count: Int) : SudokuAccessibilityMessageUi()
    data class Locked(val position: Pair<*, *>): SudokuAccessibilityMessageUi()
    data class Selected(val position: Pair<*, *>): SudokuAccessibilityMessageUi()
    object NoSelectedCase: SudokuAccessibilityMessageUi()
}
