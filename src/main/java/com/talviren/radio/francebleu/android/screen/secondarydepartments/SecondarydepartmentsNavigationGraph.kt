/*
 * Maps secondaryDepartmentsRoute to SecondaryDepartmentsRoute. No argument types are declared, and
 * the entry is not used.
 */
package com.talviren.radio.francebleu.android.screen.secondarydepartments

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.secondaryDepartmentsScreen() {
    composable(secondaryDepartmentsRoute) {
        SecondaryDepartmentsRoute()
    }
}
