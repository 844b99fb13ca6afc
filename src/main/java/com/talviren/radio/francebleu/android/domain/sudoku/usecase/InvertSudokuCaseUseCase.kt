/*
 * Flips the candidate numbers of the selected cell to their complement within 1 to 9 and saves the
 * result. invoke loads the stored game and returns null without saving when none exists. Otherwise
 * it persists whatever invertCase returns, including results that only change the description.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.utlis.SudokuCaseUtils

class InvertSudokuCaseUseCase(
    private val sudokuRepository: SudokuRepository
) {
    operator fun invoke(): SudokuGame? {
        val game = sudokuRepository.resumeGame() ?: return null
        return invertCase(game).also {
            sudokuRepository.saveGame(it)
        }
    }

    private fun invertCase(game: SudokuGame): SudokuGame {
        // The first selected cell is used; if several cells are flagged, the later ones are
        // ignored.
        val idx = game.cases.indexOfFirst {
            it.selected
        }
        if (idx == -1) {
            return game.copy(
                description = SudokuDescription.NoSelectedCase
            )
        }
        if (game.cases[idx].locked) {
            return game.copy(
                description = SudokuDescription.Locked(
                    SudokuCaseUtils.getCaseIndexPosition(idx)
                )
            )
        }
        val description = SudokuDescription.Inverted(
            SudokuCaseUtils.getCaseIndexPosition(idx)
        )
        // Example: numbers [2, 5] become [1, 3, 4, 6, 7, 8, 9], and an empty list becomes all nine
        // digits; the result is always in ascending order.
        return game.copy(
            cases = game.cases.mapIndexed { index, sudokuCase ->
                sudokuCase.let { case ->
                    if (index == idx) {
                        case.copy(
                            numbers = (1..9).filter {
                                !case.numbers.contains(it)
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
