package com.talviren.radio.francebleu.android.screen.onboarding.stations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Holds the composable lambda used as the content of the boarding stations navigation destination.
 */
object BoardingStationsNavigationContent {
    /**
     * Static field holding one lambda instance, reused whenever this destination is shown.
     */
    @JvmField
    val routeContent: @Composable (NavBackStackEntry) -> Unit = {
        BoardingStationsRoute()
    }
}
