package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

/**
 * Create a new [SudokuGame] to the repository and remove previous game.
 */
class CreateSudokuGameUseCase(private val repository: SudokuRepository) {

    /**
     * Create a new [SudokuGame] to the repository and remove previous game.
     */
    fun invoke(difficulty: SudokuDifficulty): SudokuGame {
        // The old game is removed before the new one is created. If newGame throws, the old game
        // is already gone.
        repository.removeGame()
        return repository.newGame(difficulty)
    }
}
