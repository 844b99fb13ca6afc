/*
 * Holds the route pattern and the navigate call for one web radio.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val WEB_RADIO_DETAIL_ROUTE = "webRadioDetail/{webRadioId}"

fun NavController.navigateToWebRadioDetail(webRadioId: String) {
    // The id is URI-encoded, so "a b" becomes "webRadioDetail/a%20b" and navigation decodes it
    // back.
    navigate("webRadioDetail/" + Uri.encode(webRadioId))
}
