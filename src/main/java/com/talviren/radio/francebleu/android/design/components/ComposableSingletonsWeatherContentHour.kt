/*
 * Wraps the hourly forecast component in a stored composable lambda with no parameters, so it can
 * be drawn with fixed sample data wherever such a lambda fits.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourProperty

@Suppress("ktlint:standard:property-naming", "ClassName")
internal val weatherContentHourLambda: @Composable () -> Unit =
    @Composable {
        // Two cards, 15h at 6° and 16h at 11°, share one drawable and are passed in list order;
        // all text is literal strings rather than resource ids.
        WeatherContentHour(
            weatherContentHourProperty = WeatherContentHourProperty(
                title = TextProperty("Prévisions heure par heure"),
                weatherContentHours = listOf(
                    WeatherContentHourCardProperty(
                        time = TextProperty("15h"),
                        illu = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        temperature = TextProperty("6°"),
                    ),
                    WeatherContentHourCardProperty(
                        time = TextProperty("16h"),
                        illu = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        temperature = TextProperty("11°"),
                    ),
                ),
            ),
        )
    }
