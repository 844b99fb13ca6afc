/*
 * Defines the concept search route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.conceptssearch

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal const val conceptSearchScreenRoute = "conceptSearch"

fun NavController.navigateToConceptSearch() {
    navigate(conceptSearchScreenRoute)
}
