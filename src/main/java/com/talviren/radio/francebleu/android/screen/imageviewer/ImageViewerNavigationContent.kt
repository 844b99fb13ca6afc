package com.talviren.radio.francebleu.android.screen.imageviewer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Singleton composable lambdas used by the image viewer navigation.
 */
internal object ImageViewerNavigationContent {
  /**
   * The back-stack entry is ignored; ImageViewerRoute receives no arguments from it.
   */
  internal val routeContent: @Composable (NavBackStackEntry) -> Unit = { ImageViewerRoute() }
}
