/*
 * Lets any NavController open the settings screen by navigating to the route held in
 * SETTINGS_SCREEN.
 */
package com.talviren.radio.francebleu.android.screen.settings

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToSettings() {
    navigate(SETTINGS_SCREEN)
}

internal const val SETTINGS_SCREEN = "settings"
