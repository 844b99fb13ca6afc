/*
 * Holds the input the lobby mapper reads: the difficulty for new games and the optional game to
 * resume.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokulobby

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame

data class SudokuLobbyState(val selectedDifficulty: SudokuDifficulty, val currentGame: SudokuGame?)
