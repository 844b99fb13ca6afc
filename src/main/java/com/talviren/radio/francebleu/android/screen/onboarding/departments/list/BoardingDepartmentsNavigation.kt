/*
 * Holds the route pattern and the navigate call for the departments list.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

// NavigationConsumer pops back to this exact pattern (PopBackStackBoardingDepartments).
const val BOARDING_DEPARTMENTS_ROUTE = "boardingDepartments/{boardingDepartmentsFromSecondary}"

fun NavController.navigateBoardingDepartments(fromSecondary: Boolean) {
    // A Boolean prints as "true" or "false". This matches the BoolType argument declared in the
    // graph, giving "boardingDepartments/false" for example.
    navigate("boardingDepartments/$fromSecondary")
}
