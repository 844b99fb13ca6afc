/*
 * Stores a composable value that draws the program concept shimmer for reuse.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ProgramConceptShimmerSample {
  /**
   * Shared single instance calling ProgramConceptShimmer with no arguments.
   */
  val content: @Composable () -> Unit = { ProgramConceptShimmer()
   }
}
