/*
 * Registers the live destination. It parses the provenance with AppZoneProvenanceNavType and
 * directOpenReact as a Boolean, then hands the entry to DirectNavigationEntry.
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

fun NavGraphBuilder.directScreen() {
    // Argument names must equal the DIRECT_ROUTE placeholders, and the flag segment is the text
    // that navigateToDirect writes from a Boolean.
    composable(
        route = DIRECT_ROUTE,
        arguments = listOf(
            navArgument("directAppZoneProvenance") { type = AppZoneProvenanceNavType() },
            navArgument("directOpenReact") { type = NavType.BoolType },
        ),
    ) { entry ->
        DirectNavigationEntry(entry)
    }
}
