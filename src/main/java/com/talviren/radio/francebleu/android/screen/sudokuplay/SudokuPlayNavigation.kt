/*
 * Defines the sudoku play route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.sudokuplay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val SUDOKU_PLAY_ROUTE = "sudokuPlay"

// navigates to the sudoku play route
fun NavController.navigateToSudokuPlay() {
    navigate(SUDOKU_PLAY_ROUTE)
}
