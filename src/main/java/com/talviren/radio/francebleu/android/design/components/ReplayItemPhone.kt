/*
 * Draws a replay entry for phones as a horizontal row: a fixed-size cropped picture with an
 * optional duration tag in its corner, and up to three lines of text beside it. Every text field
 * and the tag are optional. Each one is omitted when null, with no empty space left behind. The
 * preview fills every field and uses a long title to exercise the two-line limit.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The title here is long enough to run past two lines, so the preview shows the ellipsis set on
 * the title Text.
 */
@Preview
@Composable
fun ReplayItemPhonePreview() {
    IciTheme {
        ReplayItemPhone(
            property = ReplayItemProperty(
                localization = TextProperty("Strasbourg"),
                title = TextProperty("blabablablablabbablabablaa ba blablablablablablb lablablablablabaab ba blablablab labla bla"),
                airtime = TextProperty("11H - 18H"),
                image = ImageProperty.Remote(null, "https://images.example/replay.webp", R.drawable.ic_android_black_24dp),
                duration = TagProperty.Duration(TextProperty("1:23")),
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},

            )
        )
    }
}

/**
 * The whole row, padding included, is one click target bound to property.onClick. Top alignment
 * lets a two-line title grow downward beside the picture instead of centring against it.
 */
@Composable
fun ReplayItemPhone(property: ReplayItemProperty, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .padding(vertical = dimensionResource(id = R.dimen.one_unit_and_half)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Size is set before clip, so the picture is cropped to fill the 114.dp by eight_units
            // box and then rounded with half_unit corners.
            IciImage(
                property.image,
                modifier = Modifier
                    .width(114.dp)
                    .height(dimensionResource(id = R.dimen.eight_units))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
                contentScale = ContentScale.Crop
            )
            // As a later child of the Box, the tag draws over the picture, inset by half_unit from
            // its bottom-end corner. With no duration, the picture stands alone.
            property.duration?.let {
                Tag(
                    it,
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.half_unit))
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // weight(1f) gives the texts all the width left after the picture, so they wrap or
        // ellipsize here instead of overflowing the row. The start padding keeps them
        // one_unit_and_half away from the picture.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.one_unit_and_half)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Localization and airtime set no maxLines, so long values wrap onto as many lines as
            // they need.
            property.localization?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_brand),
                    style = MaterialTheme.iciTypography.sMedium
                )
            }

            // Only the title is capped, at two lines, and cut with an ellipsis.
            property.title?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.iciTypography.baseSemiBoldPoppins
                )
            }
            property.airtime?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_secondary),
                    style = MaterialTheme.iciTypography.sMedium
                )
            }
        }
    }
}
