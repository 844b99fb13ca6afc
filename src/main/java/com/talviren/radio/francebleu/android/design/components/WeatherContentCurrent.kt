/*
 * Shows the current weather as one horizontal row: an icon, a column with the description and
 * location, and the temperature at the end. All values come from WeatherContentCurrentProperty.
 * The row clears its children's accessibility semantics and replaces them with one content
 * description, so the spoken text depends only on that property field. The preview below renders a
 * sunny sample inside IciTheme.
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
import androidx.compose.material3.Surface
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
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentCurrentProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Represents current weather content composable.
 *
 * @param property immutable data class holding data to construct the current weather content
 * @param modifier to be applied on the root layout
 */
@Composable
internal fun WeatherContentCurrent(
    property: WeatherContentCurrentProperty,
    modifier: Modifier = Modifier,
) {
    // clearAndSetSemantics removes the children's semantics, including the icon's own
    // contentDescription and both texts. property.contentDescription must therefore hold the full
    // spoken text itself. In the preview it is "Ensoleillé, 21°", built from the description and
    // temperature.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clearAndSetSemantics { contentDescription = property.contentDescription },
    ) {
        // The icon is a fixed square, seven_units on each side, whatever the size of the drawable.
        Image(
            imageVector = ImageVector.vectorResource(id = property.icon.imageRes),
            contentDescription = property.icon.contentDescription,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.seven_units))
                .height(dimensionResource(id = R.dimen.seven_units)),
        )
        // Matching one_unit_and_half gaps sit on both sides of the middle column.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))
        // weight(1f) gives this column all the width left after the icon, the gaps and the
        // temperature. A long description then stays inside the column and the temperature remains
        // at the end of the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // The description uses the large bold style above the location line.
            Text(
                text = property.description.text,
                style = MaterialTheme.getIciTypography().lBold,
                color = colorResource(id = R.color.token_text_primary),
            )
            CityNameView(property.location)
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))
        // The temperature uses the largest style, xxlBold, so it stands out from the rest of the
        // row.
        Text(
            text = property.temperature.text,
            style = MaterialTheme.getIciTypography().xxlBold,
            color = colorResource(id = R.color.token_text_primary),
        )
    }
}

/**
 * The sample location "Lyon" is shown on screen but is not part of the spoken contentDescription.
 */
@IciPreview
@Composable
internal fun WeatherContentCurrentPreview() {
    IciTheme {
        Surface {
            WeatherContentCurrent(
                property = WeatherContentCurrentProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_soleil_32),

                    description = TextProperty("Ensoleillé"),
                    temperature = TextProperty("21°"),
                    contentDescription = "Ensoleillé, 21°",
                    location = TextProperty("Lyon"),
                ),
            )
        }
    }
}
