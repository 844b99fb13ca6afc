/*
 * Registers the replay details destination, parsing the id segment as a Long and the provenance
 * with AppZoneProvenanceNavType.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplaydetails

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

fun NavGraphBuilder.ftvReplayDetailScreen() {
    composable(
        route = FTV_REPLAY_DETAILS_ROUTE,
        arguments = listOf(
            navArgument("ftvReplayDetailsId") { type = NavType.LongType },
            navArgument("ftvReplayDetailsAppZoneProvenance") { type = AppZoneProvenanceNavType() },
        ),
    ) {
        // The back stack entry is not used here, because FtvReplayDetailsRoute is called without
        // arguments.
        FtvReplayDetailsRoute()
    }
}
