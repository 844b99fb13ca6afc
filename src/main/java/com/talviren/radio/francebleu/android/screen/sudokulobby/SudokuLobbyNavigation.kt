/*
 * Defines the sudoku lobby route string and a NavController extension that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.sudokulobby

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val SUDOKU_LOBBY_ROUTE = "sudokuLobby"

fun NavController.navigateToSudokuLobby() {
    this.navigate(SUDOKU_LOBBY_ROUTE)
}
