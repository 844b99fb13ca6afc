/*
 * Deletes the stored sudoku game by delegating straight to the repository, returning nothing.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository

class RemoveSudokuGameUseCase(
    private val repository: SudokuRepository
) {
    operator fun invoke() {
        repository.removeGame()
    }
}
