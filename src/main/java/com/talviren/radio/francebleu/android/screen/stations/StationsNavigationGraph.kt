/*
 * Maps RADIOS_ROUTE to the stations list screen, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.stations

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.radioStationsListScreen() {
    composable(route = RADIOS_ROUTE) {
        StationsRoute()
    }
}
