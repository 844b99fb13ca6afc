package com.talviren.radio.francebleu.android.screen.settings

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToSettings() {
    navigate(SETTINGS_SCREEN)
}

fun NavGraphBuilder.settingsScreen() {
    composable(SETTINGS_SCREEN) {
        SettingsRoute()
    }
}

/**
 * Shared route: registration and navigation must use the identical string.
 */
private const val SETTINGS_SCREEN = "settings"
