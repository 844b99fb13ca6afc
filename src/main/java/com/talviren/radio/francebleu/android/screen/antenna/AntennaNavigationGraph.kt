/*
 * Registers the antenna screen at ANTENNA_ROUTE. It takes no arguments and shows AntennaRoute
 * directly.
 */
package com.talviren.radio.francebleu.android.screen.antenna

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.tvStationListScreen() {
    composable(route = ANTENNA_ROUTE) {
        AntennaRoute()
    }
}
