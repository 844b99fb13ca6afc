/*
 * Registers the replays list screen at FTV_REPLAYS_ROUTE; it takes no arguments and shows
 * FtvReplaysRoute.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplays

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.ftvReplaysScreen() {
    composable(route = FTV_REPLAYS_ROUTE) {
        FtvReplaysRoute()
    }
}
