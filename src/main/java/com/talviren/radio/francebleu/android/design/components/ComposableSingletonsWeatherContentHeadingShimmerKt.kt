/*
 * Holds one composable lambda that calls WeatherContentHeadingShimmer without arguments, so it
 * needs no sample data.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$WeatherContentHeadingShimmerKt` {
  val lambda_1: @Composable () -> Unit = {
    WeatherContentHeadingShimmer()
  }
}
