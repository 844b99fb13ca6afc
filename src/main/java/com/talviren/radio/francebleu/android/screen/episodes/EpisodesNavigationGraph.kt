/*
 * Registers the episodes screen under ROUTE; it has no arguments and shows EpisodesRoute.
 */
package com.talviren.radio.francebleu.android.screen.episodes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.episodesScreen() {
    composable(ROUTE) { EpisodesRoute() }
}
