/*
 * Stores the traffic info choice content in a mutable field. Because it is a var, code in this
 * module can replace what the graph shows.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object TrafficInfoChooseNavigationContent {
    /**
     * The entry is unused; the view model reads arguments from its SavedStateHandle.
     */
    @JvmField
    internal var routeContent: @Composable (NavBackStackEntry) -> Unit =
        { navBackStackEntry -> TrafficInfoChooseRoute() }
}
