/*
 * Declares the traffic info choice destination.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.chooseTrafficInfoScreen() {
    // The lambda field is read on every composition, so a replaced lambda takes effect. The
    // BoolType argument must match the "true" or "false" segment.
    composable(
        route = CHOOSE_TRAFFIC_INFO_ROUTE,
        arguments = listOf(navArgument("chooseTrafficInfoFromHome") { type = NavType.BoolType }),
    ) { entry ->
        TrafficInfoChooseNavigationContent.routeContent(entry)
    }
}
