/*
 * Defines the route string for the replays screen and a NavController extension that navigates to
 * it.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplays

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal const val FTV_REPLAYS_ROUTE = "ftvreplays"

fun NavController.navigateToFtvReplays() {
    navigate(route = FTV_REPLAYS_ROUTE)
}
