/*
 * Stores a composable value that draws the podcast shimmer, shared by all callers.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PodcastShimmerSample {
  /**
   * Shared single instance calling PodcastShimmer with no arguments.
   */
  val content: @Composable () -> Unit = { PodcastShimmer()
   }
}
