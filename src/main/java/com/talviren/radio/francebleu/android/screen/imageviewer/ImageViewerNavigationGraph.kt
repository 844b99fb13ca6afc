/*
 * Registers the image viewer destination. Its imageViewerUrl segment is read as a string, and the
 * screen is rendered through ImageViewerNavigationContent's shared lambda.
 */
package com.talviren.radio.francebleu.android.screen.imageviewer

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import java.net.URLEncoder

fun NavGraphBuilder.imageViewScreen() {
    composable(
        route = IMAGE_VIEWER_ROUTE,
        arguments = listOf(navArgument("imageViewerUrl") { type = NavType.StringType }),
    ) { entry ->
        ImageViewerNavigationContent.routeContent(entry)
    }
}
