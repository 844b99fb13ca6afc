/*
 * Renders one show replay as a rounded, clickable row with an optional cover image, a text column
 * with an optional title and date, and a trailing column holding the play button above an optional
 * duration. Every value comes from one ShowReplayItemProperty. A tap on the row runs
 * property.onClick, while the play button gets its own property with its own handler. The preview
 * at the end wraps a sample item in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ShowReplayItem(property: ShowReplayItemProperty, modifier: Modifier = Modifier) {
    // The modifier order matters here. clip comes before clickable, so the press ripple stays
    // inside the rounded corners. background comes before padding, so the secondary color fills
    // the whole row, padded edge included, and the content is inset by three units.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.one_unit)))
                .clickable { property.onClick.invoke() }
                .background(
                    color = colorResource(id = R.color.token_bg_secondary),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.one_unit)),
                )
                .padding(all = dimensionResource(id = R.dimen.three_units)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // When cover is null, neither the image nor its end padding is added, so the text column
        // starts right at the row's inner padding. A cover that is present always takes a fixed 72
        // by 72 dp box, whatever the image size.
        property.cover?.let {
            IciImage(
                property = it,
                modifier =
                    Modifier
                        .padding(end = dimensionResource(R.dimen.one_unit_and_half))
                        .width(72.dp)
                        .height(72.dp),
            )
        }
        // weight(1f) makes this column take whatever width is left once the cover and the trailing
        // column are measured. A long title therefore wraps here instead of pushing the play
        // button out of the row.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.one_unit_and_half)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and date are each drawn only when not null. If both are null, the column stays
            // empty but still takes up the weighted space.
            property.title?.let {
                Text(
                    text = it.text,
                    color = colorResource(R.color.token_text_primary),
                    style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                )
            }
            property.date?.let {
                Text(
                    text = it.text,
                    color = colorResource(R.color.token_text_secondary),
                    style = MaterialTheme.iciTypography.sMedium,
                )
            }
        }
        // This column is as wide as the wider of the button and the duration text, and it centers
        // both horizontally, so a short duration sits centered under the button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The button is always enabled and runs playerButton's handler. Taps on it are handled
            // by the button rather than by the row's onClick.
            IciRoundedButton(
                modifier = Modifier.size(dimensionResource(R.dimen.four_units)),
                property = property.playerButton,
                theme = RoundedButtonThemeProperty.Primary,
                enabled = true,
            )
            // A half-unit top gap separates the duration from the button. With no duration, only
            // the button remains.
            property.duration?.let {
                Text(
                    text = it.text,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.half_unit)),
                    color = colorResource(R.color.token_text_secondary),
                    style = MaterialTheme.iciTypography.sMedium,
                )
            }
        }
    }
}

/**
 * The preview fills every optional field, so the cover, title, date and duration all appear
 * together. Both click handlers do nothing.
 */
@Preview()
@Composable
fun ShowReplayPreview() {
    IciTheme {
        ShowReplayItem(
            property = ShowReplayItemProperty(
                cover = ImageProperty.Remote(null, "", R.drawable.ic_android_black_24dp),
                title = TextProperty(
                    text = "Title",
                ),
                date = TextProperty(
                    text = "Date",
                ),
                duration = TextProperty(
                    text = "Duration",
                ),
                playerButton = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play, "Play"),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {},
                ),
                onClick = {},
            ),
        )
    }
}
