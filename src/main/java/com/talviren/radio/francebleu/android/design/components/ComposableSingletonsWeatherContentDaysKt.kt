/*
 * Holds one composable lambda that renders WeatherContentDays with a title text and a list of two
 * day cards. Each card takes a day label, an image resource, two temperatures and an empty string,
 * in that order. The list is the second argument of WeatherContentDaysProperty.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysProperty

internal object `ComposableSingletons$WeatherContentDaysKt` {
  /**
   * The list is explicitly typed as WeatherContentDaysCardProperty, so another day is added by
   * appending one more entry with the same five arguments. Unlike the days-card sample, this
   * lambda is not wrapped in IciTheme.
   */
  val lambda_1: @Composable () -> Unit = {
    WeatherContentDays(
      WeatherContentDaysProperty(
        TextProperty("Prévisions des prochains jours"),
        listOf<WeatherContentDaysCardProperty>(
          WeatherContentDaysCardProperty(
            TextProperty("Demain"),
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            TextProperty("6°"),
            TextProperty("14°"),
            ""
          ),
          WeatherContentDaysCardProperty(
            TextProperty("Lun."),
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            TextProperty("11°"),
            TextProperty("18°"),
            ""
          )
        )
      )
    )
  }
}
