/*
 * Defines the standby route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.standby

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val STANDBY_ROUTE = "standby"

fun NavController.navigateToStandby() {
    navigate(STANDBY_ROUTE)
}
