/*
 * Draws one day's weather as a centred vertical card: the day label, a weather icon, then the
 * minimum and maximum temperatures side by side with a slash between them. Every shown value comes
 * from the single WeatherContentDaysCardProperty, so callers build one property per day and pass
 * it in. The card collapses its accessibility tree into one spoken description instead of exposing
 * each child.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysCardProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun WeatherContentDaysCard(property: WeatherContentDaysCardProperty, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .clearAndSetSemantics {
                contentDescription = property.contentDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = property.label.text,
            color = colorResource(id = R.color.token_text_secondary),
            style = MaterialTheme.iciTypography.xsRegular
        )
        // The same half_unit dimension spaces every element, both vertically here and horizontally
        // in the temperature row, so changing it rescales the whole card evenly.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.half_unit)))
        // The resource is loaded through ImageVector.vectorResource, so imageRes has to point to a
        // vector drawable rather than a bitmap.
        Image(
            ImageVector.vectorResource(id = property.icon.imageRes),
            contentDescription = property.icon.contentDescription
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.half_unit)))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The minimum uses the information colour token and the maximum the negative token.
            // The slash between them stays secondary like the label.
            Text(
                text = property.minimalTemperature.text,
                color = colorResource(id = R.color.token_text_information),
                style = MaterialTheme.iciTypography.baseMedium
            )
            Spacer(Modifier.width(dimensionResource(id = R.dimen.half_unit)))
            // The separator is a fixed literal, not a string resource.
            Text(
                text = "/",
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.baseMedium
            )
            Spacer(Modifier.width(dimensionResource(id = R.dimen.half_unit)))
            Text(
                text = property.maximalTemperature.text,
                color = colorResource(id = R.color.token_text_negative),
                style = MaterialTheme.iciTypography.baseMedium
            )
        }
    }
}

@Composable
fun WeatherContentDaysCardPreview() {
    // IciTheme wraps the preview so the card renders inside the app theme.
    IciTheme {
        // The sample covers a negative minimum and a two-digit maximum in a single row.
        WeatherContentDaysCard(
            WeatherContentDaysCardProperty(
                label = TextProperty("Lundi"),
                minimalTemperature = TextProperty("-5°"),
                maximalTemperature = TextProperty("33°"),
                icon = ImageProperty.Resource(
                    imageRes = R.drawable.ic_soleil_32,
                    contentDescription = "Soleil"
                ),
                contentDescription = "Lundi, de -5 à 33 degrés",

            )
        )
    }
}
