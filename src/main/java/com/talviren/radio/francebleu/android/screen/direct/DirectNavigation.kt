/*
 * Defines the live (direct) route, which carries a provenance and an openReact flag. It also
 * provides the call that opens this route directly above Home.
 */
package com.talviren.radio.francebleu.android.screen.direct

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

const val DIRECT_ROUTE = "direct/{directAppZoneProvenance}/{directOpenReact}"

fun NavController.navigateToDirect(appZoneProvenance: AppZoneProvenance, openReact: Boolean) {
    // The Boolean is appended as the text "true" or "false", which BoolType parses back on the
    // destination side.
    navigate("direct/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)) + "/" + openReact) {
        // Pops every entry above the Home entry, found by its route pattern, while keeping Home
        // itself; for example, Home > Article > Direct becomes Home > Direct.
        popUpTo("home/{homeAppZoneProvenance}") { inclusive = false }
    }
}
