/*
 * Defines the expression details route, whose segments carry an id and a provenance, and the call
 * that builds a matching path.
 */
package com.talviren.radio.francebleu.android.screen.expressiondetails

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

const val EXPRESSION_DETAILS_ROUTE = "expressionDetails/{expressionDetailsId}/{expressionDetailsAppZoneProvenance}"

fun NavController.navigateToExpressionDetails(expressionDetailsId: String, appZoneProvenance: AppZoneProvenance) {
    // Uri.encode keeps each value inside one segment. The provenance is first turned into text by
    // AppZoneProvenanceNavType, the same type the destination uses to parse it back.
    navigate("expressionDetails/" + Uri.encode(expressionDetailsId) + "/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)))
}
