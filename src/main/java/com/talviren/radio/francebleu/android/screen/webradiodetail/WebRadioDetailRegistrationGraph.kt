/*
 * Declares the web radio detail destination.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.webRadioDetail() {
    // webRadioId is a non-nullable string, so a route lacking it does not match. The whole entry
    // is passed to webRadioDetailContent.
    composable(
        route = WEB_RADIO_DETAIL_ROUTE,
        arguments = listOf(navArgument("webRadioId") { type = NavType.StringType }),
    ) { entry ->
        webRadioDetailContent(entry)
    }
}
