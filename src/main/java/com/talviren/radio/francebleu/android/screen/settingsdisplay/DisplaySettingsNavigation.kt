/*
 * Defines the display settings route string and a NavController shortcut that navigates to it.
 */
package com.talviren.radio.francebleu.android.screen.settingsdisplay

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val DISPLAY_SETTINGS_ROUTE = "displaySettings"

fun NavController.navigateToDisplaySettings() = navigate(DISPLAY_SETTINGS_ROUTE)
