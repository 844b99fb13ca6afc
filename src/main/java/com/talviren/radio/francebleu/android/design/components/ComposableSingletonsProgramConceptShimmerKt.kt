package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsProgramConceptShimmerKt {
  /**
   * Shared single instance calling ProgramConceptShimmer with no arguments.
   */
  val lambda1: @Composable () -> Unit = { ProgramConceptShimmer()
   }
}
