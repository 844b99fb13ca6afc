package com.talviren.radio.francebleu.android.screen.imageviewer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Singleton composable lambdas used by the image viewer navigation.
 */
internal object ComposableSingletonsImageViewerNavigationKt {
  /**
   * The back-stack entry is ignored; ImageViewerRoute receives no arguments from it.
   */
  internal val lambda_1: @Composable (NavBackStackEntry) -> Unit = { ImageViewerRoute() }
}
