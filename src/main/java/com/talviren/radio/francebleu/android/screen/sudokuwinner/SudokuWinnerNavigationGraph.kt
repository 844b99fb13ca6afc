/*
 * Maps SUDOKU_WINNER_ROUTE to SudokuWinnerRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.sudokuwinner

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.sudokuWinnerScreen() {
    composable(SUDOKU_WINNER_ROUTE) {
        SudokuWinnerRoute()
    }
}
