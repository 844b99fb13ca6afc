/*
 * Renders a titled, horizontally scrolling row of daily weather cards. WeatherContentDays passes
 * the title to WeatherContentBase and fills its content slot with a LazyRow that builds one
 * WeatherContentDaysCard per forecast entry, with spacing and padding taken from dimension
 * resources. The preview wraps a one-day sample in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysCardProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun WeatherContentDays(
    property: WeatherContentDaysProperty,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the base container, not to the LazyRow.
    WeatherContentBase(label = property.title, modifier = modifier) {
        // spacedBy adds gaps only between cards, so the edge gaps come from contentPadding alone.
        val horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit_and_half))
        // An empty forecast list still shows the label, above an empty row.
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.half_unit)),
            horizontalArrangement = horizontalArrangement,
        ) {
            // No key is given, so cards are tracked by their position in the list.
            items(property.forecast) {
                WeatherContentDaysCard(property = it)
            }
        }
    }
}

@Composable
@Preview
fun WeatherContentDaysPreview() {
    IciTheme {
        // The sample holds a single entry, so the spacing between cards never appears in the
        // preview.
        WeatherContentDays(
            property = WeatherContentDaysProperty(
                title = TextProperty("Prévisions"),
                forecast = listOf(
                    WeatherContentDaysCardProperty(
                        label = TextProperty("Lundi"),
                        icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        minimalTemperature = TextProperty("8°"),
                        maximalTemperature = TextProperty("17°"),
                        contentDescription = "Lundi, de 8 à 17 degrés",
                    ),
                ),
            )
        )

    }
}
