package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

/**
 * Loads witch sodoku game is it now.
 */
class CurrentSudokuGameUseCase(private val repository: SudokuRepository) {

    /**
     * Loads witch sodoku game is it now.
     */
    operator fun invoke(): SudokuGame? = repository.resumeGame()
}
