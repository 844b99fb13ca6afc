/*
 * Builds a tappable "today" card from one TodayProperty: a department heading, the date, an
 * ephemeris line, a weather button (or an error button when there is no weather), the city name
 * and a biome block. Today picks a layout from the screen size. Tablets get a Row with the text
 * beside the biome, and phones get a Column with the biome below the text. Both layouts reuse
 * TodayData for the text part and Biome for the image. Each layout makes the whole card one click
 * target with a single button-role description.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.BiomeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciInformationButtonError
import com.talviren.radio.francebleu.android.design.atoms.button.IciInformationButton
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.components.TodayProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Today(model: TodayProperty) {
    // The check runs during composition, so a change in the isLargeScreen result recomposes the
    // card into the other layout with the same model.
    if (isLargeScreen()) {
        DisplayTablet(model)
    } else {
        DisplayPhone(model)
    }
}

@Composable
private fun DisplayTablet(property: TodayProperty) {
    // The clickable and semantics sit on the outer container, so a tap anywhere in the card
    // outside nested click handlers calls property.onClick.
    Row(
        modifier = Modifier
            .clickable(onClick = property.onClick)
            .clearAndSetSemantics {
                // clearAndSetSemantics replaces the semantics of every child, so accessibility
                // services read only this description, not the individual texts or buttons inside.
                contentDescription = property.contentDescription
                role = Role.Button
            }
            .padding(top = dimensionResource(id = R.dimen.three_units)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weights split the row width 2:1. In a 600dp row, TodayData gets 400dp and Biome gets
        // 200dp. Biome's start padding is taken from inside its 200dp slot, and its height is
        // fixed at 112dp.
        TodayData(property, Modifier.weight(2f))
        Biome(
            property = property.biome,
            modifier = Modifier
                .height(112.dp)
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.two_units)),
        )
    }
}

@Composable
private fun DisplayPhone(property: TodayProperty) {
    Column(
        modifier = Modifier
            .clickable(onClick = property.onClick)
            .clearAndSetSemantics {
                contentDescription = property.contentDescription
                role = Role.Button
            }
            .padding(top = dimensionResource(id = R.dimen.one_unit)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // On phones the text block spans the full width, and the spacer below separates it from
        // the biome.
        TodayData(property, Modifier.fillMaxWidth())
        Spacer(Modifier.height(dimensionResource(id = R.dimen.two_units)))
        // Biome is called without a modifier here, so it uses its own default size instead of the
        // tablet's fixed height and weight.
        Biome(property.biome)
    }
}

@Composable
fun TodayData(model: TodayProperty, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = model.department.text,
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.two_units)),
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.xlBold,
        )
        // The left column has weight 1f, so it takes whatever width remains after the weather
        // column is measured. This keeps the weather column at the row's end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = model.date.text,
                    color = colorResource(id = R.color.token_text_primary),
                    style = MaterialTheme.iciTypography.baseMedium,
                )
                Text(
                    text = model.ephemeris.text,
                    color = colorResource(id = R.color.token_text_secondary),
                    style = MaterialTheme.iciTypography.baseRegular,
                )
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // With no weather data, the error button receives the card-level onClick, so
                    // tapping it runs the same action as tapping the card.
                    if (model.weather != null) {
                        model.weather?.also {
                            IciInformationButton(it)
                        }
                    } else {
                        IciInformationButtonError(model.onClick)
                    }

                    // The city name sits under whichever button was shown, centred horizontally
                    // with it, and a half-unit gap separates them.
                    Text(
                        text = model.cityName.text,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.half_unit)),
                        color = colorResource(id = R.color.token_text_secondary),
                        style = MaterialTheme.iciTypography.xsBold,
                    )
                }
            }
        }
    }
}

@Composable
@PreviewLightDark
fun TodayPreview() {
    IciTheme {
        // The sample sets weather to null, so the preview shows the IciInformationButtonError
        // branch in both light and dark themes.
        Today(
            model = TodayProperty(

                department = TextProperty("Isère"),
                date = TextProperty("Lundi 12 juin"),
                ephemeris = TextProperty("Bonne fête Guy"),
                weather = null,
                cityName = TextProperty("Grenoble"),
                biome = BiomeProperty(ImageProperty.Resource(R.drawable.ic_environment), onClick = {}),
                onClick = {},
                contentDescription = "Isère, lundi 12 juin",
            )
        )

    }
}
