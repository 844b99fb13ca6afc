/*
 * Adds a NavController extension that opens the traffic info settings screen by its route string.
 */
package com.talviren.radio.francebleu.android.screen.settingstrafficinfo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToSettingsTrafficInfo() {
    navigate("settingstrafficinfo")
}
