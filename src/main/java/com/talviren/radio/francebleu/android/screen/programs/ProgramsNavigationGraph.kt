/*
 * Registers the programs screen under PROGRAM_ROUTE, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.programs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.programsScreen() {
    composable(PROGRAM_ROUTE) {
        ProgramsRoute()
    }
}
