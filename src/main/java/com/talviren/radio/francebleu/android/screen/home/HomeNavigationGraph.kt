/*
 * Registers the Home destination and parses its provenance segment with AppZoneProvenanceNavType.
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

fun NavGraphBuilder.homeScreen() {
    composable(
        route = HOME_ROUTE,
        // The start destination opens with no argument, hence the default.
        arguments = listOf(navArgument("homeAppZoneProvenance") {
            type = AppZoneProvenanceNavType()
            // The argument is filled with AppZoneProvenance.Unused whenever the path leaves it
            // out, so it is always present for the screen.
            defaultValue = AppZoneProvenance.Unused
        }),
    ) {
        HomeRoute()
    }
}
