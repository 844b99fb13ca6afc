/*
 * Holds the programs route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.programs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val PROGRAM_ROUTE = "programs"

fun NavController.navigateToPrograms() {
    navigate(PROGRAM_ROUTE)
}
