/*
 * Declares how a Sudoku game is created for a difficulty, resumed, saved and removed;
 * implementations decide where and how it is stored.
 */
package com.talviren.radio.francebleu.android.domain.sudoku

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

interface SudokuRepository {
    fun newGame(difficulty: SudokuDifficulty) : SudokuGame
    /**
     * Null when no game is stored.
     */
    fun resumeGame() : SudokuGame?
    fun saveGame(game: SudokuGame)
    fun removeGame()
}
