/*
 * Navigates to the municipality screen by its string route, which must equal the registered
 * destination route.
 */
package com.talviren.radio.francebleu.android.screen.municipality

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToMunicipality() {
    navigate("municipality")
}
