/*
 * Holds the route string for this destination and a NavController extension that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.secondarydepartments

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val secondaryDepartmentsRoute = "secondarydepartments"

fun NavController.navigateToSecondaryDepartments() {
    navigate(secondaryDepartmentsRoute)
}
