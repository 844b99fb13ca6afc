/*
 * Draws a loading placeholder for a weather heading card from fixed-size Spacer blocks, each
 * clipped to a rounded shape and passed through shimmerEffect. The card stacks three parts: a
 * header row with a square block at each end around two text-like lines, a 1dp divider, and a row
 * of three condition columns. The three private item views are only called from that bottom row,
 * where each gets an equal share of the width. Nothing is held in state: every size and colour is
 * read from dimension and colour resources on each composition.
 */
package com.talviren.radio.francebleu.android.design.components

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.mediumMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.minMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The caller's modifier comes first in the chain, so any padding or size it sets applies outside
 * the background and border rather than inside them. The background and the border use the same
 * corner radius, so the outline follows the filled shape's corners exactly.
 */
@Composable
fun WeatherContentHeadingShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.token_bg_brand_secondary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.token_bg_brand_secondary_pressed),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets start, top and end padding but no bottom padding; the space below it
        // comes from the divider's vertical padding instead.
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.two_units),
                top = dimensionResource(R.dimen.two_units),
                end = dimensionResource(R.dimen.two_units)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Leading square block, five_units on each side. clip sits before shimmerEffect in the
            // chain so whatever that modifier draws is confined to the rounded corners; with the
            // order swapped the effect would be drawn unclipped.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.five_units))
                    .height(dimensionResource(R.dimen.five_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                    .shimmerEffect()
            )
            // weight(1f) makes this column take all the width left after the two five_units
            // squares and the start padding, which pushes the trailing square to the row's end.
            // There is no end padding, so the text lines can run right up to the trailing square.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.one_unit_and_half))
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title-sized bar whose width comes from minMaxWidth. The bottom padding is
                // applied before the size and clip, so the gap below the bar stays outside the
                // shimmer area.
                Spacer(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.one_unit))
                        .minMaxWidth()
                        .height(dimensionResource(R.dimen.two_units_and_half))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                        .shimmerEffect()
                )
                // Subtitle line: a small one_unit_and_half square with half_unit end padding, then
                // a bar as tall as the square whose width comes from mediumMaxWidth.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.half_unit))
                            .width(dimensionResource(R.dimen.one_unit_and_half))
                            .height(dimensionResource(R.dimen.one_unit_and_half))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                            .shimmerEffect()
                    )
                    Spacer(
                        modifier = Modifier
                            .mediumMaxWidth()
                            .height(dimensionResource(R.dimen.one_unit_and_half))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                            .shimmerEffect()
                    )
                }
            }
            // Trailing square, the same size and corner radius as the leading one, so the header
            // looks symmetric.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.five_units))
                    .height(dimensionResource(R.dimen.five_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                    .shimmerEffect()
            )
        }
        // Divider: the padding comes before the height, so the 1dp line sits between two
        // one_unit_and_half gaps, and the background is applied last so it fills only that 1dp.
        // The outer Column has no horizontal padding, so fillMaxWidth runs the line from edge to
        // edge.
        Spacer(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.one_unit_and_half))
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(R.color.token_bg_brand_secondary_pressed))
        )
        // Each of the three items gets weight 1f, so the width is split into equal thirds and
        // every column centres its blocks inside its own third.
        Row(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.two_units)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ConditionFirstItemView(modifier = Modifier.weight(1f))
            ConditionSecondItemView(modifier = Modifier.weight(1f))
            ConditionThirdItemView(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Stacks three centred blocks: a three_units square, a text line and a taller bar, with one_unit
 * gaps between them. The three item views differ only in the widths of the second and third
 * blocks: here nine_units and three_units_and_half, then five_units and nine_units in the second
 * view, and seven_units and two_units_and_half in the third.
 */
@Composable
private fun ConditionFirstItemView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units))
                .height(dimensionResource(R.dimen.three_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )

        // A plain spacer with no shimmer, so the gap stays as blank card background.
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))

        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.nine_units))
                .height(dimensionResource(R.dimen.one_unit_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units_and_half))
                .height(dimensionResource(R.dimen.two_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
    }
}

/**
 * Same layout as the first item, but the line is narrower and the bottom bar is wider (five_units
 * over nine_units).
 */
@Composable
private fun ConditionSecondItemView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units))
                .height(dimensionResource(R.dimen.three_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.five_units))
                .height(dimensionResource(R.dimen.one_unit_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.nine_units))
                .height(dimensionResource(R.dimen.two_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
    }
}

/**
 * Same layout again, with a seven_units line over a two_units_and_half bar, so the three columns
 * don't look identical.
 */
@Composable
private fun ConditionThirdItemView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units))
                .height(dimensionResource(R.dimen.three_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.seven_units))
                .height(dimensionResource(R.dimen.one_unit_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.one_unit)))
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.two_units_and_half))
                .height(dimensionResource(R.dimen.two_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect()
        )
    }
}

/**
 * Two previews of the full card, one with the night uiMode, so colorResource can resolve any
 * night-qualified values of the brand colours.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ConditionCardShimmerPreview() {
    IciTheme {
        WeatherContentHeadingShimmer()
    }
}
