/*
 * Adds a NavController extension that opens the screen registered under the "events" route.
 */
package com.talviren.radio.francebleu.android.screen.events

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToEvents() {
    navigate(route = "events")
}
