/*
 * Holds two composable lambdas for a days-card sample. lambda_1 builds a WeatherContentDaysCard
 * from fixed values, and lambda_2 renders that same card inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysCardProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

internal object `ComposableSingletons$WeatherContentDaysCardKt` {
  /**
   * Arguments go in this order: day label, image resource, lower temperature, higher temperature,
   * then an empty string.
   */
  val lambda_1: @Composable () -> Unit = {
    WeatherContentDaysCard(
      WeatherContentDaysCardProperty(
        TextProperty("Demain"),
        ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
        TextProperty("10°"),
        TextProperty("18°"),
        ""
      )
    )
  }

  /**
   * lambda_1 is read only when this lambda runs, so lambda_2 always shows lambda_1's current
   * sample, wrapped in the theme.
   */
  val lambda_2: @Composable () -> Unit = {
    IciTheme(content = lambda_1)
  }
}
