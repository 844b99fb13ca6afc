/*
 * Registers the folder destination. It types the id as a string, the provenance through
 * AppZoneProvenanceNavType and folderResults as a Boolean, and renders through folderRouteContent.
 */
package com.talviren.radio.francebleu.android.screen.folder

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

fun NavGraphBuilder.folderScreen() {
    // Argument names must equal the FOLDER_ROUTE placeholders; otherwise the segment values are
    // not bound to them.
    composable(
        route = FOLDER_ROUTE,
        arguments = listOf(
            navArgument("folderId") { type = NavType.StringType },
            navArgument("folderAppZoneProvenance") { type = AppZoneProvenanceNavType() },
            navArgument("folderResults") { type = NavType.BoolType },
        ),
    ) { entry ->
        folderRouteContent(entry)
    }
}
