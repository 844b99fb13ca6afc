/*
 * Defines the folder route, whose segments carry a folder id, a provenance and a results flag, and
 * the call that opens it.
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

const val FOLDER_ROUTE = "folder/{folderId}/{folderAppZoneProvenance}/{folderResults}"

fun NavController.navigateToFolder(folderId: String, appZoneProvenance: AppZoneProvenance, results: Boolean) {
    // The id and the serialized provenance are Uri-encoded, while the Boolean is appended as plain
    // text; for example, results = true makes the path end in "/true".
    navigate("folder/" + Uri.encode(folderId) + "/" + Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)) + "/" + results)
}
