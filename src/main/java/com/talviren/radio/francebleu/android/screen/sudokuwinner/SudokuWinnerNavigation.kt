/*
 * Declares the winner route and a helper that opens it while removing the play screen, so Back
 * skips the finished game.
 */
package com.talviren.radio.francebleu.android.screen.sudokuwinner

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val SUDOKU_WINNER_ROUTE = "sudokuWinner"

fun NavController.navigateToSudokuWinner() {
    navigate(SUDOKU_WINNER_ROUTE) {
        popUpTo("sudokuPlay") {
            inclusive = true
        }
    }
}
