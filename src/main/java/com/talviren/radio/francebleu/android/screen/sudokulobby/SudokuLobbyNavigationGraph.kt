/*
 * Maps SUDOKU_LOBBY_ROUTE to SudokuLobbyRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.sudokulobby

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.sudokuLobbyScreen() {
    composable(route = SUDOKU_LOBBY_ROUTE) {
        SudokuLobbyRoute()
    }
}
