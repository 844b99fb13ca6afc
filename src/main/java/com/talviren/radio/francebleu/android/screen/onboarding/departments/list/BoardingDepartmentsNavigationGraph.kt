/*
 * Declares the departments list destination.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.boardingDepartmentsScreen() {
    // The flag is parsed as BoolType, so a segment other than "true" or "false" fails to parse.
    // The entry is then handed to the shared content lambda.
    composable(
        route = BOARDING_DEPARTMENTS_ROUTE,
        arguments = listOf(navArgument("boardingDepartmentsFromSecondary") { type = NavType.BoolType }),
    ) { entry ->
        BoardingDepartmentsNavigationContent.routeContent(entry)
    }
}
