/*
 * Holds two composable lambdas for an hour-card sample. lambda_1 renders WeatherContentHourCard
 * from an hour label, an image resource and a temperature, in that order. lambda_2 renders the
 * same card inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

internal object `ComposableSingletons$WeatherContentHourCardKt` {
  val lambda_1: @Composable () -> Unit = {
    WeatherContentHourCard(
      WeatherContentHourCardProperty(
        TextProperty("16h"),
        ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
        TextProperty("19°C")
      )
    )
  }

  /**
   * lambda_1 is looked up each time this lambda runs, so any change to its sample values shows up
   * here as well.
   */
  val lambda_2: @Composable () -> Unit = {
    IciTheme(content = lambda_1)
  }
}
