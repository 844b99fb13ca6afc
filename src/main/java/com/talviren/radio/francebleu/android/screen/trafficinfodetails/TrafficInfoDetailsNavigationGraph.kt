/*
 * Maps DETAILS_TRAFFIC_INFO_ROUTE to TrafficInfoDetailsRoute, with no declared argument types or
 * entry use.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfodetails

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.trafficInfoDetailsScreen() {
    composable(route = DETAILS_TRAFFIC_INFO_ROUTE) {
        TrafficInfoDetailsRoute()
    }
}
