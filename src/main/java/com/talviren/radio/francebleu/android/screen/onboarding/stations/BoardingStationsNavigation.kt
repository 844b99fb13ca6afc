/*
 * Holds the route pattern and the navigate call for the stations step of boarding.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.stations

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val BOARDING_STATIONS_ROUTE = "boardingStations/{boardingStationsDepartmentCode}/{boardingStationsFromSecondary}"

fun NavController.navigateBoardingStations(departmentCode: String, fromSecondary: Boolean) {
    // The department code is URI-encoded so that a slash stays inside its segment. For example,
    // "a/b" with false gives "boardingStations/a%2Fb/false".
    navigate("boardingStations/" + Uri.encode(departmentCode) + "/" + fromSecondary)
}
