/*
 * Defines the replay details route, whose segments carry a numeric id and a provenance, and the
 * call that opens it.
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

const val FTV_REPLAY_DETAILS_ROUTE = "ftvReplayDetails/{ftvReplayDetailsId}/{ftvReplayDetailsAppZoneProvenance}"

fun NavController.navigateToFtvReplayDetail(ftvReplayId: Long, appZoneProvenance: AppZoneProvenance) {
    // The Long id is appended as decimal text, which needs no encoding; for example, 1234 gives
    // "ftvReplayDetails/1234/…". Only the serialized provenance is Uri-encoded.
    navigate("ftvReplayDetails/" + ftvReplayId + "/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)))
}
