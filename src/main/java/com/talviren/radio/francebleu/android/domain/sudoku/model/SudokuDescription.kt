/*
 * Describes one game event as a closed set of cases, held in SudokuGame's nullable description;
 * most cases carry the board position they concern.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.model

sealed class SudokuDescription {
    data class Cleared(val position: SudokuPosition) : SudokuDescription()
    /**
     * Carries a count instead of a position.
     */
    data class Error(val count: Int) : SudokuDescription()
    data class Inverted(val position: SudokuPosition) : SudokuDescription()
    data class Locked(val position: SudokuPosition) : SudokuDescription()
    data class NumberAdded(val position: SudokuPosition, val number: Int) : SudokuDescription()
    data class NumberDefined(val position: SudokuPosition, val number: Int) : SudokuDescription()
    data class NumberDeleted(val position: SudokuPosition, val number: Int) : SudokuDescription()
    /**
     * Data objects hold no values, so all references to one compare equal.
     */
    data object NoSelectedCase : SudokuDescription()
    data class Selected(val position: SudokuPosition) : SudokuDescription()
    data object ModeCheckEnabled : SudokuDescription()
    data object ModeCheckDisabled : SudokuDescription()
}
