/*
 * Adds a NavController extension that opens the games screen through the literal route "games".
 */
package com.talviren.radio.francebleu.android.screen.games

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToGames() {
    this.navigate("games")
}
