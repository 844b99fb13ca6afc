package com.talviren.radio.francebleu.android.domain.sudoku

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

interface SudokuRepository {
    /**
     * The return type is non-null, so a game must be produced even when difficulty is null.
     */
    fun newGame(difficulty: SudokuDifficulty?) : SudokuGame
    fun resumeGame() : SudokuGame
    fun saveGame(game: SudokuGame)
    fun removeGame()
}
