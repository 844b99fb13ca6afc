/*
 * Defines the episodes route string and a NavController extension that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.episodes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal const val ROUTE = "episodes"

fun NavController.navigateToEpisodes() {
    navigate(ROUTE)
}
