/*
 * Draws the loading placeholder for a podcast tile: two shimmering rounded blocks stacked in a
 * column. A 168 dp square stands where the cover goes, and a bar of the same width stands where
 * the title goes. Both sizes are fixed, while the Podcast tile takes its width from its caller.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun PodcastShimmer(
    modifier: Modifier = Modifier
) {
    // The one-unit vertical padding is added after the caller's modifier, so it sits outside both
    // blocks.
    Column(
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.one_unit)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before shimmerEffect, so the effect is drawn only inside the rounded shape.
        Spacer(
            modifier = Modifier
                .width(168.dp)
                .height(168.dp)
                .clip(
                    shape = RoundedCornerShape(
                        dimensionResource(R.dimen.half_unit)
                    )
                )
                .shimmerEffect(),
        )
        // Padding is chained before width and height, so the one-unit gap sits above the 168 dp by
        // two-and-a-half-unit bar and gets no shimmer.
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit))
                .width(168.dp)
                .height(dimensionResource(R.dimen.two_units_and_half))
                .clip(
                    shape = RoundedCornerShape(
                        dimensionResource(R.dimen.three_quarters_unit)
                    )
                )
                .shimmerEffect(),
        )
    }
}

@Preview
@Composable
fun PodcastShimmerPreview() {
    IciTheme {

    }
}
