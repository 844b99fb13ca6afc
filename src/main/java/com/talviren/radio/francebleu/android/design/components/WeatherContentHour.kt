/*
 * Shows a titled, horizontally scrolling strip of hourly forecast cards. The title goes to
 * WeatherContentBase, and each entry of the forecast list becomes one WeatherContentHourCard
 * inside a lazy row. Padding and gaps come from dimension resources, and a preview renders one
 * sample hour inside the app theme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun WeatherContentHour(
    property: WeatherContentHourProperty,
    modifier: Modifier = Modifier,
) {
    WeatherContentBase(
        label = property.title,
        modifier = modifier,
    ) {
        // Only the visible cards are composed, so long forecast lists stay cheap. With
        // reverseLayout false, the first forecast entry sits at the start edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.half_unit)),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit_and_half)),
        ) {
            // No key is passed, so cards are identified by their position in the forecast list.
            items(property.forecast) {
                WeatherContentHourCard(it)
            }
        }
    }
}

@ThemePreviews
@Composable
fun WeatherContentHourPreview() {
    // The preview needs IciTheme so the cards pick up the app's colors and typography.
    IciTheme {
        WeatherContentHour(
            WeatherContentHourProperty(
                title = TextProperty("Aujourd'hui"),
                forecast = listOf(
                    WeatherContentHourCardProperty(
                        label = TextProperty("13:00"),
                        icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        temperature = TextProperty("30°"),
                    ),
                ),
            )
        )

    }
}
