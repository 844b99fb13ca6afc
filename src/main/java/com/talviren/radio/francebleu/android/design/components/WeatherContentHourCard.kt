/*
 * Draws one hourly weather cell: a horizontally centred column with an hour label, a square icon
 * and a temperature, all taken from one WeatherContentHourCardProperty. Text styles come from the
 * theme's iciTypography and colours from token resources. The column merges its children for
 * accessibility so the cell is announced as a single item. The preview renders a sample card in
 * light and dark mode at normal and 1.3 font scale.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourCardProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Fields map to children in order: label on top, icon in the middle, temperature at the bottom;
 * the caller's modifier wraps the whole cell.
 */
@Composable
fun WeatherContentHourCard(
    property: WeatherContentHourCardProperty,
    modifier: Modifier = Modifier
) {
    // MaterialTheme is held once so both Text calls can read their styles from its iciTypography.
    val theme = MaterialTheme
    // Merges the children into a single accessibility node.
    Column(
        modifier = modifier.semantics(true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The hour label uses the smaller xsRegular style and the secondary text colour so it sits
        // visually below the temperature.
        Text(text = property.label.text, style = theme.iciTypography.xsRegular, color = colorResource(R.color.token_text_secondary))
        // Equal half_unit gaps above and below the icon keep it centred between the two texts.
        Spacer(modifier = Modifier.height((dimensionResource(R.dimen.half_unit))))
        // vectorResource parses icon.imageRes as a vector drawable, so that id has to name a
        // vector resource. Width and height both use four_units, giving a square icon whose
        // contentDescription joins the merged accessibility text.
        Image(
            imageVector = ImageVector.vectorResource(property.icon.imageRes),
            contentDescription = property.icon.contentDescription,
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.four_units))
                    .height(dimensionResource(R.dimen.four_units))
        )
        Spacer(modifier = Modifier.height((dimensionResource(R.dimen.half_unit))))
        // Temperature uses the larger baseRegular style and the primary text colour, making it the
        // emphasised value of the cell.
        Text(text = property.temperature.text, style = theme.iciTypography.baseRegular, color = colorResource(R.color.token_text_primary))
    }
}

/**
 * Light and dark variants at default and 1.3 font scale check that the narrow centred column still
 * holds up with enlarged text.
 */
@Preview(
    "WeatherContentHourCardPreview",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFF,
    device = "spec:parent=pixel_3a"
)
@Preview(
    "WeatherContentHourCardPreview",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x1A1A1A,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "spec:parent=pixel_3a"
)
@Preview(
    "WeatherContentHourCardPreviewLarge",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFF,
    device = "spec:parent=pixel_3a",
    fontScale = 1.3F
)
@Preview(
    "WeatherContentHourCardPreviewLarge",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x1A1A1A,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "spec:parent=pixel_3a",
    fontScale = 1.3F
)
@Composable
fun WeatherContentHourCardPreview() {
    // Sample data for one hour: a clock label, a placeholder icon and a temperature string.
    val previewProperty = WeatherContentHourCardProperty(
        label = TextProperty("13:00"),
        icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
        temperature = TextProperty("30°"),
    )


    // IciTheme is needed here because the card reads iciTypography and token colours, and Surface
    // supplies the background behind it.
    IciTheme {
        Surface {
            WeatherContentHourCard(
                property = previewProperty,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
