/*
 * Defines the antenna screen's route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.antenna

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val ANTENNA_ROUTE = "tvStationsList"

fun NavController.navigateToTvStationsList() {
    this.navigate(ANTENNA_ROUTE)
}
