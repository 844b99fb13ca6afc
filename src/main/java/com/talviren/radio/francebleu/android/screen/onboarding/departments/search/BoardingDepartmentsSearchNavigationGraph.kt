/*
 * Declares the department search destination.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.search

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.boardingSearchDepartmentsScreen() {
    // The boolean flag is declared so the "true" or "false" segment parses.
    // BoardingDepartmentsSearchRoute is called without it, so any reading happens elsewhere.
    composable(
        route = BOARDING_SEARCH_DEPARTMENTS_ROUTE,
        arguments = listOf(navArgument("boardingSearchDepartmentsFromSecondary") { type = NavType.BoolType }),
    ) {
        BoardingDepartmentsSearchRoute()
    }
}
