package com.talviren.radio.francebleu.android.domain.sudoku.utlis

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGame
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuPosition

object SudokuCaseUtils {

    private const val MAX_ROW = 9
    private const val MAX_COL = 9

    fun getCase(
        game: SudokuGame,
        col: Int,
        row: Int,
    ): SudokuCase {
        return game.cases[getCaseIndex(col, row)]
    }

    /**
     * Obtient la position à partir d'un index de la liste.
     */
    fun getCaseIndexPosition(
        index: Int,
    ): SudokuPosition {
        // Row-major layout with rows of 9 cases: index 40 gives column 4, row 4, and index 29
        // gives column 2, row 3.
        val col = index % MAX_COL
        val row = index / MAX_ROW
        return SudokuPosition(col, row)
    }

    /**
     * Obtient l'index dans la liste de cases des positions colonne/ligne.
     */
    fun getCaseIndex(
        col: Int,
        row: Int,
    ): Int {
        // Inverse of getCaseIndexPosition, so column 2, row 3 maps to 3 * 9 + 2 = 29.
        return row * MAX_ROW + col
    }
}
