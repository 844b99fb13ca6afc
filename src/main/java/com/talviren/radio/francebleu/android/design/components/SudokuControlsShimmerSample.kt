/*
 * Holds a stored composable lambda drawing SudokuControlsShimmer with its default arguments, as
 * sample content.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

object SudokuControlsShimmerSample {
  /**
   * Renders SudokuControlsShimmer with defaults; no property or modifier passed.
   */
  internal val content: @Composable () -> Unit = {
    SudokuControlsShimmer()
  }
}
