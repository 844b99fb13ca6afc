/*
 * Registers the traffic info settings screen under the literal route "settingstrafficinfo", with
 * no arguments.
 */
package com.talviren.radio.francebleu.android.screen.settingstrafficinfo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.settingsTrafficInfoScreen() {
    composable("settingstrafficinfo") {
        SettingsTrafficInfoRoute()
    }
}
