/*
 * Moves the selection to the cell at (x, y) and saves the game. A locked target leaves every flag
 * untouched and only sets a Locked description; otherwise the target becomes the single selected
 * cell. It returns null without saving when no game is stored.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuPosition
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

class SelectSudokuCaseUseCase(
    private val sudokuRepository: SudokuRepository
) {
    operator fun invoke(x: Int, y: Int): SudokuGame? {
        val game = sudokuRepository.resumeGame() ?: return null
        return selectCase(game, x, y).also {
            sudokuRepository.saveGame(it)
        }
    }

    private fun selectCase(game: SudokuGame, x: Int, y: Int): SudokuGame {
        val idx = SudokuCaseUtils.getCaseIndex(x, y)
        if (game.cases[idx].locked) {
            return game.copy(
                description = SudokuDescription.Locked(
                    SudokuPosition(x, y)
                )
            )
        }
        val description = SudokuDescription.Selected(
            SudokuPosition(x, y)
        )
        // Every other cell is deselected, so at most one cell stays selected; the !locked test
        // never fails here because locked targets have already returned.
        return game.copy(
            cases = game.cases.mapIndexed { index, sudokuCase ->
                sudokuCase.copy(
                    selected = index == idx && !sudokuCase.locked
                )
            },
            description = description
        )
    }
}
