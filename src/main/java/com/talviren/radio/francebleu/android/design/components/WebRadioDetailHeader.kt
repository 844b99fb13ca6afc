/*
 * Builds the header of a web radio detail screen from one WebRadioDetailHeaderProperty. It uses a
 * side-by-side layout on large screens and a stacked layout over a background image otherwise.
 * Both layouts show the cover through IciImage, share WebRadioDetailHeaderInfo for the titles,
 * timeline and next-track row, and end with the play button. The info block draws each optional
 * part only when its property is non-null, so the header shrinks when data is missing. Spacing
 * comes from dimension resources, except for the fixed cover and background sizes.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.background.HeaderBackground
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebRadioDetailHeaderProperty
import com.talviren.radio.francebleu.android.design.proprety.theme.ProgressBarThemeColors
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * The layout is chosen from isLargeScreen() each time this composes, and the same property is
 * handed unchanged to either branch.
 */
@Composable
fun WebRadioDetailHeader(property: WebRadioDetailHeaderProperty) {
    if (isLargeScreen()) {
        WebRadioDetailHeaderTablet(property)
    } else {
        WebRadioDetailHeaderPhone(property)
    }
}

/**
 * Large-screen layout: the cover sits in its own column on the left, and the info block and play
 * button share a second column to its right, both aligned to the top.
 */
@Composable
private fun WebRadioDetailHeaderTablet(property: WebRadioDetailHeaderProperty) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.two_units)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip comes before the background, so the shimmer brush is rounded too and shows
            // wherever the image leaves the 212dp square undrawn.
            IciImage(
                property = property.cover,
                modifier = Modifier
                    .size(212.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                    .background(ShimmerBrush()),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.three_units)))
        }
        // This start padding is the only horizontal gap between the cover column and the text
        // column.
        Column(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.one_unit_and_half)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No modifier is passed, so the info block keeps its default and just fills the width
            // of this column.
            WebRadioDetailHeaderInfo(
                property
            )
            IciButton(
                property = property.playButton,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.two_units))
            )
        }
    }
}

/**
 * Phone layout: a box stacks the 408dp background image behind a column holding the centered
 * cover, the info block and a full-width play button.
 */
@Composable
private fun WebRadioDetailHeaderPhone(property: WebRadioDetailHeaderProperty) {
    // The horizontal grid margin is passed to fillWidthOfParent, and the info block and button
    // below are each padded by that same margin.
    Box(
        modifier = Modifier
            .fillWidthOfParent(dimensionResource(R.dimen.horizontal_margin_grid)),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the cover URL is reused here; on a load error the square web radio fallback
        // drawable is shown. The height is fixed at 408dp while the column on top is sized by its
        // content, so taller content runs past the background's bottom edge.
        HeaderBackground(
            url = property.cover.url,
            errorFallback = R.drawable.fallback_square_webradio_blur,
            modifier = Modifier
                .fillMaxWidth()
                .height(408.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column is full width only to center the 200dp cover; the outer column
            // keeps start alignment for the text and button.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Leaves a three-unit gap between the top of the background and the cover.
                Spacer(Modifier.height(dimensionResource(R.dimen.three_units)))

                IciImage(
                    property = property.cover,
                    modifier = Modifier
                        .size(200.dp)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                        .background(ShimmerBrush()),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.three_units)))
            // The margin is applied here because the enclosing box adds no padding to its
            // children.
            WebRadioDetailHeaderInfo(
                property,
                Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
            )
            // Padding comes before fillMaxWidth, so the button fills the width left after the
            // start and end margins, not the full box.
            IciButton(
                property = property.playButton,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.horizontal_margin_grid),
                    top = dimensionResource(R.dimen.two_units),
                    end = dimensionResource(R.dimen.horizontal_margin_grid)
                )
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shared by both layouts. firstLine, secondLine, progressBar and next are each drawn only when
 * non-null, in that order, so any of them can be absent without leaving an empty row. fillMaxWidth
 * is appended to the caller's modifier, so the block spans the width it is given even when the
 * caller passes other modifiers.
 */
@Composable
fun WebRadioDetailHeaderInfo(model: WebRadioDetailHeaderProperty, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title lines are centered across the full width, even though the column aligns its
        // children to the start.
        model.firstLine?.also {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.token_text_primary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.getIciTypography().xlBold
            )
        }
        model.secondLine?.also {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.token_text_primary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.getIciTypography().baseMedium
            )
        }
        // The start/end date row is tied to the progress bar and appears only when progressBar is
        // set. If startDate or endDate is null, that side shows an empty string through orEmpty()
        // and the row stays.
        model.progressBar?.also {
            WebRadioTimeline(
                it,
                Modifier
                    .fillMaxSize()
                    .padding(
                        top = dimensionResource(R.dimen.two_units),
                        bottom = dimensionResource(R.dimen.one_unit)
                    )
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = model.startDate?.text.orEmpty(),
                    color = colorResource(R.color.token_text_secondary),
                    style = MaterialTheme.getIciTypography().xsMedium
                )
                // The weighted spacer takes all free width and pushes the end date to the far end
                // of the row.
                Spacer(
                    Modifier
                        .weight(1f)
                )
                Text(
                    text = model.endDate?.text.orEmpty(),
                    color = colorResource(R.color.token_text_secondary),
                    style = MaterialTheme.getIciTypography().xsMedium
                )
            }
        }
        // webRadioNextTitle is the label for the row and is read only when next is non-null.
        model.next?.also {
            WebRadioNextPlay(
                title = it,
                webRadioNextTitle = model.webRadioNextTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.two_units))
            )
        }
    }
}

/**
 * Draws the label in primary bold, then the next title in secondary medium, with one unit of start
 * padding between them.
 */
@Composable
private fun WebRadioNextPlay(title: TextProperty, webRadioNextTitle: TextProperty, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = webRadioNextTitle.text,
            color = colorResource(R.color.token_text_primary),
            style = MaterialTheme.getIciTypography().baseBold
        )
        Text(
            text = title.text,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.one_unit)),
            color = colorResource(R.color.token_text_secondary),
            style = MaterialTheme.getIciTypography().baseMedium
        )
    }
}

/**
 * Wraps ProgressBar in a bottom-aligned row with the blue theme colors; the clip gives the bar
 * quarter-unit rounded ends.
 */
@Composable
private fun WebRadioTimeline(property: ProgressBarProperty, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        ProgressBar(
            property,
            ProgressBarThemeColors.BLUE,
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.quarter_unit)))
        )
    }
}

@PreviewIciComponent
@Composable
fun WebRadioDetailHeaderPreview() {
    IciTheme {
    }
}
