/*
 * Draws a card for the programme currently on air. It shows a cover image with a live tag pinned
 * to its top-right corner, followed by an optional title and subtitle. Everything sits on a
 * secondary background whose corner rounding depends on the property's expended flag. The card
 * responds to taps only when the property carries a detail callback. A preview function renders
 * one expended instance with a title and no subtitle inside the app theme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.defaultImageAspectRatio
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Every input comes from the ProgramLiveProperty. The caller's modifier is applied before the
 * background and click handling, so any padding it adds lies outside the coloured area and the tap
 * target.
 */
@Composable
fun ProgramLive(property: ProgramLiveProperty, modifier: Modifier = Modifier) {
    // When expanded, only the top corners are rounded
    val shape = if (property.expended) {
        RoundedCornerShape(
            topStart = dimensionResource(R.dimen.three_quarters_unit),
            topEnd = dimensionResource(R.dimen.three_quarters_unit),
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
    } else {
        // In the collapsed case, all four corners share the same three-quarters-unit radius.
        RoundedCornerShape(dimensionResource(R.dimen.three_quarters_unit))
    }

    // The click handler is enabled only when onDetailClick is non-null, so a card without a
    // callback ignores taps. The safe call inside is never reached with null.
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_secondary),
                shape = shape,
            )
            .clickable(enabled = property.onDetailClick != null) { property.onDetailClick?.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks its children in order, so the tag is drawn over the image.
        Box(contentAlignment = Alignment.TopStart) {
            // The clip rounds only the top corners in both states, matching the expanded shape.
            // fillMaxWidth plus the default aspect ratio derive the image height from the card
            // width. FillBounds then stretches the picture to fill exactly that box.
            IciImage(
                property = property.cover,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultImageAspectRatio()
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.three_quarters_unit),
                            topEnd = dimensionResource(R.dimen.three_quarters_unit),
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp,
                        ),
                    ),
                contentScale = ContentScale.FillBounds,
            )
            // The icon and label come from resources rather than from the property, so every card
            // shows the same live badge. align(TopEnd) overrides the Box's TopStart alignment for
            // this child only.
            Tag(
                property = TagProperty.Primary(
                    icon = ImageProperty.Resource(R.drawable.radio_live, null),
                    label = TextProperty(stringResource(R.string.program_grid_live_cell_title)),
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(R.dimen.one_unit)),
            )
        }
        // When both title and subtitle are null, the padded text column is skipped entirely and
        // the card ends at the bottom of the image.
        if (property.title != null || property.subtitle != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(dimensionResource(R.dimen.one_unit_and_half)),
            ) {
                // Each line of text is drawn only when it is present. With a title and a null
                // subtitle, as in the preview, the column holds a single Text.
                property.title?.let {
                    Text(
                        text = it.text,
                        style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                        color = colorResource(R.color.token_text_primary),
                    )
                }
                // The subtitle uses the smaller regular style and the secondary text colour, which
                // sets it below the title.
                property.subtitle?.let {
                    Text(
                        text = it.text,
                        style = MaterialTheme.iciTypography.sRegular,
                        color = colorResource(R.color.token_text_secondary),
                    )
                }
            }
        }
    }
}

/**
 * Renders one expended card with no click callback, so its corners are rounded only at the top and
 * it does not react to taps.
 */
@Composable
fun ProgramLivePreview() {
    IciTheme {
        // size(230.dp) fixes both width and height. The full-width image and the title must
        // therefore fit within that square.
        ProgramLive(
            property = ProgramLiveProperty(
                cover = ImageProperty.Resource(R.drawable.radio_live, null),
                title = TextProperty("Title of the current program"),
                subtitle = null,
                expended = true,
                onDetailClick = null,
            ),
            modifier = Modifier.size(230.dp),
        )
    }
}
