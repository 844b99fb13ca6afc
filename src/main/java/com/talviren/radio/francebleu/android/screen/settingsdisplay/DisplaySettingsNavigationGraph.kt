/*
 * Maps DISPLAY_SETTINGS_ROUTE to DisplaySettingsRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.settingsdisplay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.displaySettings() {
    composable(DISPLAY_SETTINGS_ROUTE) {
        DisplaySettingsRoute()
    }
}
