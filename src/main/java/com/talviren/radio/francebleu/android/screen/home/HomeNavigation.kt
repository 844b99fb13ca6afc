/*
 * Defines the call that opens Home with a serialized analytics provenance. It resets the back
 * stack so that Home is the only entry left.
 */
package com.talviren.radio.francebleu.android.screen.home

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

// IciNavHost and MainViewModel.getStartDestination name this pattern as it stands.
const val HOME_ROUTE = "home/{homeAppZoneProvenance}"

/**
 * Opens Home and drops everything below it (onboarding included), keeping a single Home entry.
 */
fun NavController.navigateToHome(appZoneProvenance: AppZoneProvenance) {
    navigate("home/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance))) {
        // Inclusive popping from the start destination clears the whole stack; for example,
        // [Start, A, B] is emptied before Home is pushed, leaving [Home].
        popUpTo(graph.findStartDestination().id) { inclusive = true }
        // If Home is already on top, that entry is reused and receives the new provenance rather
        // than a second entry being pushed.
        launchSingleTop = true
    }
}
