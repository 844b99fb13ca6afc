/*
 * Defines the image viewer route and the call that opens it with an image URL.
 */
package com.talviren.radio.francebleu.android.screen.imageviewer

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import java.net.URLEncoder

// IciNavHost hides the bottom bar on any route that contains "imageviewer".
const val IMAGE_VIEWER_ROUTE = "imageviewer/{imageViewerUrl}"

/**
 * ImageViewerArgs URL-decodes the argument, so the URL is stored URL-encoded (and encoded once
 * more for the route path, which navigation decodes).
 */
fun NavController.navigateToImageViewer(imageUrl: String) {
    // For example, "a b/c" is URL-encoded to "a+b%2Fc", and Uri.encode then gives "a%2Bb%252Fc".
    // Navigation decodes this once to "a+b%2Fc", and ImageViewerArgs restores "a b/c".
    navigate("imageviewer/" + Uri.encode(URLEncoder.encode(imageUrl, "UTF-8")))
}
