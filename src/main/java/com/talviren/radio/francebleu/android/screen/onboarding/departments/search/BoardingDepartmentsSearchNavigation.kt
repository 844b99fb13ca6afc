/*
 * Holds the route pattern and the navigate call for department search.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.search

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val BOARDING_SEARCH_DEPARTMENTS_ROUTE = "boardingSearchDepartments/{boardingSearchDepartmentsFromSecondary}"

fun NavController.navigateBoardingSearchDepartments(fromSecondary: Boolean) {
    // The flag prints as "true" or "false", matching the BoolType argument, for example
    // "boardingSearchDepartments/true".
    navigate("boardingSearchDepartments/$fromSecondary")
}
