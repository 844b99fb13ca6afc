/*
 * Registers the games screen under the literal route "games" and shows GamesRoute with no
 * arguments.
 */
package com.talviren.radio.francebleu.android.screen.games

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.gamesScreen() {
    composable(
        route = "games",
    ) {
        GamesRoute()
    }
}
