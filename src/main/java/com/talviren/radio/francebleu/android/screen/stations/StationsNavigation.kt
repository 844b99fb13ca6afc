/*
 * Extension for opening the radio stations list by its route string.
 */
package com.talviren.radio.francebleu.android.screen.stations

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

//no popUpTo
fun NavController.navigateToRadioStationsList() {

    // Uses default navigation options, so earlier destinations stay on the back stack.
    return this.navigate(RADIOS_ROUTE)

}

/**
 * This route must match the one the screen is registered under.
 */
const val RADIOS_ROUTE = "radioStationsList"
