package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

object ComposableSingletonsSudokuControlsShimmerKt {
  /**
   * Renders SudokuControlsShimmer with defaults; no property or modifier passed.
   */
  internal val lambda_1: @Composable () -> Unit = {
    SudokuControlsShimmer()
  }
}
