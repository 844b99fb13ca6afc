/*
 * Defines the concept details route, whose path segments carry a concept id and an analytics
 * provenance, and the call that opens it.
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

const val CONCEPT_DETAILS_ROUTE = "conceptDetails/{conceptId}/{conceptAppZoneProvenance}"

fun NavController.navigateToConceptDetails(conceptId: String, appZoneProvenance: AppZoneProvenance) {
    // Both segments are Uri-encoded, so an id such as "x/y" travels as "x%2Fy" and stays a single
    // segment.
    navigate("conceptDetails/" + Uri.encode(conceptId) + "/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)))
}
