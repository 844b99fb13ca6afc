package com.talviren.radio.francebleu.android.screen.replay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val REPLAY_ROUTE = "replay"

/**
 * Navigates to the Replay screen, popping the back stack up to (but not including) the home screen.
 */
fun NavController.navigateToReplay() {
    navigate(REPLAY_ROUTE) {
        // This pattern must match the home destination's registered route exactly; otherwise
        // nothing is popped.
        popUpTo("home/{homeAppZoneProvenance}") { inclusive = false }
    }
}
