/*
 * Maps REPLAY_ROUTE to ReplayRoute. No argument types are declared, and none are read from the
 * entry here.
 */
package com.talviren.radio.francebleu.android.screen.replay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Add the [ReplayRoute] to the navigation graph.
 */
fun NavGraphBuilder.replayScreen() {
    composable(REPLAY_ROUTE) {
        ReplayRoute()
    }
}
