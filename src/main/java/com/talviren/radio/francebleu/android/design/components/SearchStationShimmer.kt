/*
 * Draws a loading placeholder as two rounded shimmering bars stacked in a column: a shorter, lower
 * bar over a full-width, taller one. Each bar is an empty Spacer whose look comes entirely from
 * its modifier chain. It takes no property or modifier, so dimension resources alone fix its size.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.mediumMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun SearchStationShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here: padding comes first, so the half-unit gap stays outside the
        // rounded shape; clip comes before shimmerEffect, so the effect is drawn inside the
        // rounded corners.
        Spacer(
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(R.dimen.half_unit),
                )
                .mediumMaxWidth()
                .height(
                    dimensionResource(R.dimen.two_units_and_half),
                )
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.three_quarters_unit),
                    ),
                )
                .shimmerEffect(),
        )
        // Same chain as the first bar but full width and six units tall; its five-unit bottom
        // padding adds space below the whole placeholder.
        Spacer(
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(R.dimen.five_units),
                )
                .fillMaxWidth()
                .height(
                    dimensionResource(R.dimen.six_units),
                )
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.three_quarters_unit),
                    ),
                )
                .shimmerEffect(),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SearchStationShimmerPreview() {
    // The preview wraps the placeholder in IciTheme so it renders with the app theme.
    IciTheme {
        SearchStationShimmer()
    }
}
