/*
 * Clears the numbers of the selected cell in the stored game. It resumes the game, builds a copy
 * whose description names the cell's position, then saves and returns that copy. When no cell is
 * selected or the cell is locked, only the description changes, but the copy is still saved.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

/**
 * Délete the selected [SudokuCase].
 */
class ClearSudokuCaseUseCase(private val sudokuRepository: SudokuRepository) {

    /**
     * Délete the selected [SudokuCase].
     */
    operator fun invoke(): SudokuGame? {
        // With no game to resume, nothing is saved and the caller gets null.
        val resumedGame = sudokuRepository.resumeGame() ?: return null
        val newGame = clearCase(resumedGame)
        sudokuRepository.saveGame(newGame)
        return newGame
    }


    private fun clearCase(game: SudokuGame): SudokuGame {
        // Only the first selected cell is used; indexOfFirst yields -1 when none is selected.
        val index = game.cases.indexOfFirst { it.selected }
        if (index == -1) {
            return game.copy(description = SudokuDescription.NoSelectedCase)
        }
        if (game.cases[index].locked) {
            return game.copy(description = SudokuDescription.Locked(SudokuCaseUtils.getCaseIndexPosition(index)))
        }
        val description = SudokuDescription.Cleared(SudokuCaseUtils.getCaseIndexPosition(index))
        val cases = game.cases.mapIndexed { activeIndex, case ->
            if (activeIndex == index) {
                case.copy(numbers = emptyList())
            } else {
                case
            }
        }
        return game.copy(cases = cases, description = description)
    }
}
