/*
 * Registers the municipality screen under the literal route "municipality", with no arguments.
 */
package com.talviren.radio.francebleu.android.screen.municipality

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.municipalityScreen() {
    composable("municipality") { MunicipalityRoute() }
}
