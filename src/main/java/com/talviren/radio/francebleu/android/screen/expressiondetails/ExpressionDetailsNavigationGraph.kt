/*
 * Registers the expression details destination, declaring its id as a string and parsing its
 * provenance with AppZoneProvenanceNavType.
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

fun NavGraphBuilder.expressionDetailsScreen() {
    composable(
        route = EXPRESSION_DETAILS_ROUTE,
        arguments = listOf(
            navArgument("expressionDetailsId") { type = NavType.StringType },
            navArgument("expressionDetailsAppZoneProvenance") { type = AppZoneProvenanceNavType() },
        ),
    ) {
        // The back stack entry is not passed on; ExpressionDetailsRoute is called without
        // arguments, so nothing is read from the entry here.
        ExpressionDetailsRoute()
    }
}
