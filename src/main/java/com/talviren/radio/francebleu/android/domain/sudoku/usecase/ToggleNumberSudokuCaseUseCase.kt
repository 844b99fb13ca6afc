/*
 * Edits the numbers of the selected cell with one digit and saves the game. toggleNumber finds the
 * first selected cell. If there is no selected cell, or that cell is locked, it sets a
 * NoSelectedCase or Locked description without changing any cases. Otherwise it picks a mode by
 * whether the cell is empty. The use case returns null without saving when no game is stored.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

class ToggleNumberSudokuCaseUseCase(
    private val sudokuRepository: SudokuRepository
) {
    operator fun invoke(number: Int): SudokuGame? {
        val game = sudokuRepository.resumeGame() ?: return null
        return toggleNumber(game, number).also {
            sudokuRepository.saveGame(it)
        }
    }

    private fun toggleNumber(game: SudokuGame, number: Int): SudokuGame {
        val idx = game.cases.indexOfFirst {
            it.selected
        }
        if (idx == -1) {
            return game.copy(
                description = SudokuDescription.NoSelectedCase
            )
        }
        val case = game.cases[idx]
        if (case.locked) {
            return game.copy(
                description = SudokuDescription.Locked(
                    SudokuCaseUtils.getCaseIndexPosition(idx)
                )
            )
        }
        // An empty cell takes the digit as its only number, and a non-empty one has the digit
        // added or removed. So toggling 3 on [3] empties the cell, and the next digit goes through
        // single mode again.
        return if (case.numbers.isEmpty()) {
            toggleSingleMode(game, number, idx)
        } else {
            toggleMultiMode(game, number, idx)
        }
    }

    private fun toggleSingleMode(game: SudokuGame, number: Int, idx: Int): SudokuGame {
        val description = SudokuDescription.NumberDefined(
            SudokuCaseUtils.getCaseIndexPosition(idx),
            number
        )
        return game.copy(
            cases = game.cases.mapIndexed { index, sudokuCase ->
                if (index == idx) {
                    sudokuCase.copy(
                        numbers = listOf(number)
                    )
                } else {
                    sudokuCase
                }
            },
            description = description
        )
    }

    private fun toggleMultiMode(game: SudokuGame, number: Int, idx: Int): SudokuGame {
        // toBeDeleted is computed once so that the description and the new numbers agree on
        // whether the digit is added or removed.
        val toBeDeleted = game.cases[idx].numbers.contains(number)
        val description = if (toBeDeleted) {
            SudokuDescription.NumberDeleted(
                SudokuCaseUtils.getCaseIndexPosition(idx),
                number
            )
        } else {
            SudokuDescription.NumberAdded(
                SudokuCaseUtils.getCaseIndexPosition(idx),
                number
            )
        }
        return game.copy(
            cases = game.cases.mapIndexed { index, sudokuCase ->
                sudokuCase.let { case ->
                    if (index == idx) {
                        case.copy(
                            numbers = if (toBeDeleted) {
                                // filter drops every copy of the digit, while the add branch
                                // appends it at the end without sorting, e.g. [4, 1] plus 7 gives
                                // [4, 1, 7].
                                case.numbers.filter { it != number }
                            } else {
                                case.numbers + number
                            }
                        )
                    } else {
                        case
                    }
                }
            },
            description = description
        )
    }
}
