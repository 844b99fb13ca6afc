/*
 * Maps the SETTINGS_SCREEN route to SettingsRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.settings

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.settingsScreen() {
    composable(SETTINGS_SCREEN) {
        SettingsRoute()
    }
}
