/*
 * Holds one composable lambda that renders WeatherContentHeading from nested sample data.
 * WeatherContentHeadingProperty takes a current-weather property, built the same way as in the
 * current-weather sample but with a short place name. A list of three condition entries follows
 * it. Each condition pairs an image resource with a label text and a value text.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentConditionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentCurrentProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHeadingProperty

internal object `ComposableSingletons$WeatherContentHeadingKt` {
  /**
   * Every condition uses the same drawable resource. The values carry their units inside the text,
   * as in 20% and 25km/h, while the UV value 2 has none, so nothing here formats numbers.
   */
  val lambda_1: @Composable () -> Unit = {
    WeatherContentHeading(
      WeatherContentHeadingProperty(
        WeatherContentCurrentProperty(
          ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
          TextProperty("Nuageux"),
          TextProperty("Paris"),
          TextProperty("24°C"),
          ""
        ),
        listOf<WeatherContentConditionProperty>(
          WeatherContentConditionProperty(
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            TextProperty("Humidité"),
            TextProperty("20%")
          ),
          WeatherContentConditionProperty(
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            TextProperty("Vent"),
            TextProperty("25km/h")
          ),
          WeatherContentConditionProperty(
            ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            TextProperty("Indice UV"),
            TextProperty("2")
          )
        )
      )
    )
  }
}
