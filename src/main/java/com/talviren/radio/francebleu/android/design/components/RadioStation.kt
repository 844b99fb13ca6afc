/*
 * Draws one tappable radio station row: a station icon, a title over a line of cities, and an
 * optional player button at the trailing edge, all read from a RadioStationProperty. The
 * composable keeps no state of its own. Taps on the row go to property.onClick, while the player
 * button gets its own property and handles its own taps. Two previews show the row without and
 * with that button.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Lays the row out left to right in a fixed order: icon, gap, text column, then the optional
 * button. The text column's weight is what keeps the button at the trailing edge whatever the
 * title length.
 */
@Composable
fun RadioStation(
    property: RadioStationProperty,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable {
                property.onClick()
            }
            .fillWidthOfParent(marginHorizontal = property.marginHorizontal.toDp())
            .padding(
                vertical = dimensionResource(R.dimen.two_units),
                horizontal = property.marginHorizontal.toDp()
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the two texts.
        Image(
            imageVector = ImageVector.vectorResource(id = property.icon.imageRes),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.width(
                width = dimensionResource(id = R.dimen.one_unit_and_half)
            )
        )
        // weight(1f) gives this column all the width left after the icon, the spacer and the
        // optional button. Long titles or city lists wrap here instead of pushing the button off
        // the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = property.title.text,
                color = colorResource(id = R.color.token_text_primary),
                style = MaterialTheme.iciTypography.baseMedium
            )
            Text(
                text = property.cities.text,
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sRegular
            )
        }
        // When playerButton is null nothing is drawn here and the text column takes the freed
        // width. When it is set, the button always uses the Primary theme and is always enabled,
        // whatever the caller passes.
        property.playerButton?.let {
            IciRoundedButton(
                property = it,
                theme = RoundedButtonThemeProperty.Primary,
                enabled = true
            )
        }
    }
}

/**
 * Plain row with playerButton set to null, so the text column runs to the trailing padding.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun RadioStationPreview() = IciTheme {
    RadioStation(
        property = RadioStationProperty(
            ImageProperty.Resource(R.drawable.ic_france_bleu),
            TextProperty("FIP"),
            TextProperty("200 villes"),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = {},
            playerButton = null
        )
    )
}

/**
 * Same row with a small play button and AnimateProperty.None, showing the text column sharing the
 * width with the button.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun RadioStationPlayPreview() = IciTheme {
    RadioStation(
        property = RadioStationProperty(
            ImageProperty.Resource(R.drawable.ic_france_musique),
            TextProperty("FIP"),
            TextProperty("200 villes"),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = {},
            playerButton = RoundedButtonProperty(
                AnimateProperty.None,
                ImageProperty.Resource(R.drawable.ic_play),
                RoundedButtonSizeProperty.SMALL,
                onClick = {},
            )
        )
    )
}
