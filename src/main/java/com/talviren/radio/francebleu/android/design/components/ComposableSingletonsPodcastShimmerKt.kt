package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsPodcastShimmerKt {
  /**
   * Shared single instance calling PodcastShimmer with no arguments.
   */
  val lambda1: @Composable () -> Unit = { PodcastShimmer()
   }
}
