/*
 * Draws one antenna row from an AntennaProperty: a four-unit icon, a title that takes the
 * remaining width, and a three-unit action icon. Tapping the row calls onClick, and tapping the
 * action icon calls onPlay. The horizontal margin from the property sets both the width passed to
 * fillWidthOfParent and the side padding, so both use the same spacing. A light and dark preview
 * renders one sample row inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.AntennaProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * [Antenna] is a Composable that displays Antenna information.
 *
 * @param property object grouping all display information about this antenna.
 */
@Composable
fun Antenna(property: AntennaProperty, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the tap area includes the vertical and horizontal
    // padding, not just the icons and text.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                vertical = dimensionResource(id = R.dimen.two_units),
                horizontal = property.marginHorizontal.toDp(),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon is a fixed four-unit square, so rows keep the same height and alignment
        // whatever image resource is passed.
        Image(
            painter = painterResource(id = property.image.imageRes),
            contentDescription = property.image.contentDescription,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.four_units))
                .height(dimensionResource(id = R.dimen.four_units)),
        )
        // weight(1f) gives the title all the width left after both fixed-size icons, which keeps
        // the action icon against the end edge; the start and end padding separate it from each
        // icon.
        Text(
            text = property.title.text,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.one_unit_and_half),
                    end = dimensionResource(id = R.dimen.one_unit),
                ),
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.baseMedium,
        )
        // This image has its own clickable nested inside the clickable row, and Compose gives a
        // tap to the innermost clickable element, so touching this icon calls onPlay and not the
        // row's onClick.
        Image(
            painter = painterResource(id = property.action.imageRes),
            contentDescription = property.action.contentDescription,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.three_units))
                .height(dimensionResource(id = R.dimen.three_units))
                .clickable(onClick = { property.onPlay() }),
        )
    }
}

/**
 * Renders the row in both light and dark themes so the token colour and icons can be checked in
 * each.
 */
@PreviewLightDark
@Composable
fun AntennaPreview() {
    IciTheme {
        // The sample uses the Grid horizontal margin and empty callbacks, so taps in the preview
        // do nothing.
        Antenna(
            property = AntennaProperty(
                image = ImageProperty.Resource(
                    imageRes = R.drawable.ic_flash_24,
                    contentDescription = "Antenna Icon",
                ),
                title = TextProperty(text = "Antenna name"),
                action = ImageProperty.Resource(
                    imageRes = R.drawable.ic_play_24,
                    contentDescription = "Antenna play or pause icon",
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,
                onPlay = {},
                onClick = {},
            ),
        )
    }
}
