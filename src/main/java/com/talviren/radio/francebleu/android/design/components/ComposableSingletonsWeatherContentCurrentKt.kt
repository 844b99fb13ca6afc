/*
 * Holds one composable lambda that renders WeatherContentCurrent with fixed sample values; because
 * it is a val on an object, the same lambda instance is created once and reused on every access.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentCurrentProperty

internal object `ComposableSingletons$WeatherContentCurrentKt` {
  /**
   * Arguments go in this order: image resource, condition text, long hyphenated place name,
   * temperature, then an empty string.
   */
  val lambda_1: @Composable () -> Unit = {
    WeatherContentCurrent(
      WeatherContentCurrentProperty(
        ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
        TextProperty("Nuageux"),
        TextProperty("Saint-Remy-en-Bouzemont-Saint-Genest-et-Isson"),
        TextProperty("24°C"),
        ""
      )
    )
  }
}
