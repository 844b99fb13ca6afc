/*
 * Draws a weather heading card: a rounded panel filled with the brand secondary colour and
 * outlined in its pressed shade, holding the current-conditions block on top, a 1 dp divider, then
 * a row of condition items. WeatherContentHeading takes one WeatherContentHeadingProperty. It
 * passes the current part to WeatherContentCurrent and each entry of conditions to
 * WeatherContentCondition, so that property is the only data path. The preview builds sample data
 * and renders the card under IciTheme in light and dark mode, at normal and 1.3 font scale.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentConditionProperty

import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentCurrentProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHeadingProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The caller's modifier is applied to the outer Column before background and border, so any
 * padding passed in (as the preview does with 16 dp) lands outside the rounded panel rather than
 * inside it.
 */
@Composable
fun WeatherContentHeading(
    property: WeatherContentHeadingProperty,
    modifier: Modifier = Modifier
) {
    // One shape instance is shared by background and border so the fill and the 1 dp outline
    // follow the same corner radius.
    val shapeRounded: Shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))
    Column(
        modifier =
            modifier
                .background(colorResource(R.color.token_bg_brand_secondary), shapeRounded)
                .border(1.dp, colorResource(R.color.token_bg_brand_secondary_pressed), shapeRounded),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom padding is one_unit_and_half rather than two_units, matching the Row's vertical
        // padding below, so the gap on each side of the divider is the same.
        WeatherContentCurrent(
            property = property.current,
            modifier =
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.two_units),
                    top = dimensionResource(id = R.dimen.two_units),
                    end = dimensionResource(id = R.dimen.two_units),
                    bottom = dimensionResource(id = R.dimen.one_unit_and_half)
                )
        )
        // Full-width 1 dp rule in the same pressed colour as the border, so it reads as a
        // continuation of the outline across the panel.
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.token_bg_brand_secondary_pressed)))
        Row(
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.two_units),
                    vertical = dimensionResource(id = R.dimen.one_unit_and_half)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) is a RowScope modifier, so it only works inside this Row; every condition
            // gets an equal share of the width (three items each take a third) and an empty list
            // leaves only the padded Row.
            property.conditions.forEach { item ->
                WeatherContentCondition(property = item, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Four previews cover light and dark backgrounds (UI_MODE_NIGHT_YES for dark), each at default and
 * 1.3 font scale to check the layout under larger text.
 */
@Preview(
    "WeatherConditionPreview",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFF,
    device = "spec:parent=pixel_3a"
)
@Preview(
    "WeatherConditionPreview",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x1A1A1A,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "spec:parent=pixel_3a"
)
@Preview(
    "WeatherConditionPreviewLarge",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFF,
    device = "spec:parent=pixel_3a",
    fontScale = 1.3F
)
@Preview(
    "WeatherConditionPreviewLarge",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0x1A1A1A,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "spec:parent=pixel_3a",
    fontScale = 1.3F
)
@Composable
fun WeatherConditionPreview() {
    // A single condition is given, so its weight of 1 takes the whole row width in the preview.
    val previewProperty = WeatherContentHeadingProperty(
        current = WeatherContentCurrentProperty(
            icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
            description = TextProperty("Ensoleillé"),
            location = TextProperty("Blabla 25400"),
            temperature = TextProperty("25°"),
            contentDescription = "Ensoleillé, 25°",
        ),
        conditions = listOf(
            WeatherContentConditionProperty(
                icon = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                label = TextProperty("Humidité"),
                value = TextProperty("60 %"),
            ),
        ),
    )


    // IciTheme wraps the card so the theme-dependent resources and typography resolve as in the
    // app, and Surface supplies the background behind it.
    IciTheme {
        Surface {
            WeatherContentHeading(
                property = previewProperty,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
