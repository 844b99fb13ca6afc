/*
 * Maps SUDOKU_PLAY_ROUTE to SudokuPlayRoute. No argument types are declared, and the back stack
 * entry is unused.
 */
package com.talviren.radio.francebleu.android.screen.sudokuplay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// configures your nav graph to load the composable for this route
fun NavGraphBuilder.sudokuPlayScreen() {
    composable(route = SUDOKU_PLAY_ROUTE) {
        SudokuPlayRoute()
    }
}
