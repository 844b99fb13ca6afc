/*
 * Turns a SudokuDifficulty into the title and label strings for the winner screen, and into a
 * lowercase tracking tag.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class SudokuDifficultyMapper(
    private val sudokuStrings: StringResources.SudokuStrings
) {
    fun mapToWinnerTitle(sudokuDifficulty: SudokuDifficulty): String {
        return when (sudokuDifficulty) {
            // Only EXPERT has its own title. EASY, NORMAL and HARD all share the default title
            // through the else branch.
            SudokuDifficulty.EXPERT -> sudokuStrings.sudokuWinnerTitleExpert
            else -> sudokuStrings.sudokuWinnerTitleDefault
        }
    }

    fun mapToWinnerLabel(sudokuDifficulty: SudokuDifficulty): String {
        return when (sudokuDifficulty) {
            SudokuDifficulty.EXPERT -> sudokuStrings.sudokuWinnerExpert
            SudokuDifficulty.EASY -> sudokuStrings.sudokuWinnerEasy
            SudokuDifficulty.NORMAL -> sudokuStrings.sudokuWinnerNormal
            SudokuDifficulty.HARD -> sudokuStrings.sudokuWinnerHard
        }
    }

    /**
     * Returns fixed literal strings rather than localized resources, so the tag stays the same in
     * every locale.
     */
    fun mapToTrackingTag(difficulty: SudokuDifficulty) = when (difficulty) {
        SudokuDifficulty.EXPERT -> "expert"
        SudokuDifficulty.EASY -> "easy"
        SudokuDifficulty.NORMAL -> "normal"
        SudokuDifficulty.HARD -> "hard"
    }
}
