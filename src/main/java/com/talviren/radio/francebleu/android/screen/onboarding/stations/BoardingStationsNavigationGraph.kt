/*
 * Declares the boarding stations destination.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.stations

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.boardingStationsScreen() {
    // The department code is a non-nullable string that navigation decodes back from its encoded
    // form. The flag is BoolType. The entry goes to the shared BoardingStationsNavigationContent
    // lambda, which ignores it.
    composable(
        route = BOARDING_STATIONS_ROUTE,
        arguments = listOf(
            navArgument("boardingStationsDepartmentCode") { type = NavType.StringType },
            navArgument("boardingStationsFromSecondary") { type = NavType.BoolType },
        ),
    ) { entry ->
        BoardingStationsNavigationContent.routeContent(entry)
    }
}
