/*
 * Holds a stored composable lambda drawing SudokuGameShimmer with its default arguments, as sample
 * content.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

object SudokuGameShimmerSample {
  /**
   * Renders SudokuGameShimmer with defaults; no property or modifier passed.
   */
  internal val content: @Composable () -> Unit = {
    SudokuGameShimmer()
  }
}
