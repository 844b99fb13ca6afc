/*
 * Switches the stored game's check mode between NONE and AUTO, sets the matching enabled or
 * disabled description, and saves the game; it returns null without saving when no game is stored.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCheckMode
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDescription
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

class ToggleSudokuCheckModeUseCase(
    private val sudokuRepository: SudokuRepository
) {
    operator fun invoke(): SudokuGame? {
        val game = sudokuRepository.resumeGame() ?: return null
        return toggleCheckMode(game).also {
            sudokuRepository.saveGame(it)
        }
    }

    /**
     * The when has no else branch, so it must cover every SudokuCheckMode value; adding a new
     * value needs a branch here to compile.
     */
    private fun toggleCheckMode(game: SudokuGame) = when (game.checkMode) {
        SudokuCheckMode.NONE -> {
            game.copy(
                checkMode = SudokuCheckMode.AUTO,
                description = SudokuDescription.ModeCheckEnabled
            )
        }
        SudokuCheckMode.AUTO -> {
            game.copy(
                checkMode = SudokuCheckMode.NONE,
                description = SudokuDescription.ModeCheckDisabled
            )
        }
    }
}
