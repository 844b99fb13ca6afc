/*
 * Defines the traffic info details route and a NavController extension that opens it.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfodetails

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal const val DETAILS_TRAFFIC_INFO_ROUTE = "trafficinfodetails"

fun NavController.navigateToTrafficInfoDetails() {
    this.navigate(DETAILS_TRAFFIC_INFO_ROUTE) {
        // Drop the traffic info chooser from the back stack
        popUpTo("choosetrafficinfo/{chooseTrafficInfoFromHome}") {
            // inclusive removes the chooser entry itself, so Back skips past the chooser.
            inclusive = true
        }
    }
}
