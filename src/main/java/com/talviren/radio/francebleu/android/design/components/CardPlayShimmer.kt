/*
 * Draws a loading placeholder in the shape of a 168 dp wide play card. A square Shimmer fills the
 * top, with two ShimmerStatic shapes laid over its bottom edge: a short bar on the left and a
 * rounded square on the right. Three Shimmer lines of differing widths are stacked below it. Most
 * sizes come from the design's dimension resources, while fixed dp values set the card size and
 * two of the line lengths.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerStatic
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun CardPlayShimmer() {
    // The fixed 168 dp width bounds every child, so fillMaxWidth on the middle line resolves to
    // 168 dp rather than the parent's width.
    Column(
        modifier = Modifier.width(168.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws its children in order, so the full-size Shimmer goes down first and the Row is
        // painted on top of it.
        Box(
            modifier = Modifier
                .width(168.dp)
                .height(168.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
            // Pinned to the bottom-left corner, inset by two units on each side and one unit at
            // the bottom.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(
                        start = dimensionResource(id = R.dimen.two_units),
                        end = dimensionResource(id = R.dimen.two_units),
                        bottom = dimensionResource(id = R.dimen.one_unit),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives this column all the width the trailing square leaves, which
                // pushes the square to the right edge. Its four-unit height matches the square,
                // and Arrangement.Bottom keeps the three-unit bar flush with the square's bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(height = dimensionResource(id = R.dimen.four_units)),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ShimmerStatic(
                        modifier = Modifier
                            .width(width = dimensionResource(id = R.dimen.eight_units))
                            .height(height = dimensionResource(id = R.dimen.three_units)),
                    )
                }
                // Unlike the bar, this shape passes a cornerRadius taken from radius_oval.
                ShimmerStatic(
                    modifier = Modifier
                        .width(width = dimensionResource(id = R.dimen.four_units))
                        .height(height = dimensionResource(id = R.dimen.four_units)),
                    cornerRadius = dimensionResource(id = R.dimen.radius_oval),
                )
            }
        }

        // Padding comes before the size modifiers, so each one-unit gap sits above the shimmer and
        // is not part of its drawn height.
        Shimmer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.one_unit),
                )
                .width(104.dp)
                .height(height = dimensionResource(id = R.dimen.one_unit_and_half)),
        )

        Shimmer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.one_unit),
                )
                .fillMaxWidth()
                .height(height = dimensionResource(id = R.dimen.two_units_and_half)),
        )

        Shimmer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.one_unit),
                )
                .width(112.dp)
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )

        // Adds one unit of empty space below the last line, inside the card's column.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.one_unit)))
    }
}

@Preview
@Composable
fun CardPlayShimmerPreview() {
    // CardPlayShimmer is wrapped in IciTheme so the preview renders inside the app's theme.
    IciTheme {
        CardPlayShimmer()
    }
}
