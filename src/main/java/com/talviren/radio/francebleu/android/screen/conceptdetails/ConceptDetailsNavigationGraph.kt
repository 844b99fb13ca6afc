/*
 * Registers the concept details destination. It types conceptId as a string and parses the
 * provenance with AppZoneProvenanceNavType, the same type navigateToConceptDetails used to
 * serialize it.
 */
package com.talviren.radio.francebleu.android.screen.conceptdetails

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

fun NavGraphBuilder.conceptDetailsScreen() {
    // Argument names must match the CONCEPT_DETAILS_ROUTE placeholders, and the entry is passed on
    // to conceptDetailsRouteContent.
    composable(
        route = CONCEPT_DETAILS_ROUTE,
        arguments = listOf(
            navArgument("conceptId") { type = NavType.StringType },
            navArgument("conceptAppZoneProvenance") { type = AppZoneProvenanceNavType() },
        ),
    ) { entry ->
        conceptDetailsRouteContent(entry)
    }
}
