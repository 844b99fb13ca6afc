/*
 * Holds the route pattern and the navigate call for choosing traffic info.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val CHOOSE_TRAFFIC_INFO_ROUTE = "choosetrafficinfo/{chooseTrafficInfoFromHome}"

fun NavController.navigateToChooseTrafficInfo(fromHome: Boolean) {
    // The flag prints as "true" or "false" to match the BoolType argument, for example
    // "choosetrafficinfo/true".
    navigate("choosetrafficinfo/$fromHome")
}
