/*
 * Shows a loading placeholder shaped like the Antenna row, made of three Shimmer blocks in the
 * same order. Their sizes match the row: a four-unit square, a title area that takes the remaining
 * width, and a three-unit square.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * [AntennaShimmer] is a Composable displaying a shimmer effect to indicate loading of the [Antenna].
 */
@Composable
fun AntennaShimmer(modifier: Modifier = Modifier) {
    // The placeholder fills the full width and has only vertical padding, with no horizontal
    // margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(id = R.dimen.two_units),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Shimmer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.four_units))
                .height(dimensionResource(id = R.dimen.four_units)),
        )
        // The weighted Box takes all the width between the two squares, and the title bar is
        // pinned to its start.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bar asks for 245 dp, but width() stays within the Box's limits, so on a narrow
            // row the bar shrinks to the space left. The padding comes after the size, so it sits
            // inside the 245 dp by three-unit area instead of adding to it.
            Shimmer(
                modifier = Modifier
                    .width(245.dp)
                    .height(dimensionResource(id = R.dimen.three_units))
                    .padding(
                        start = dimensionResource(id = R.dimen.one_unit_and_half),
                        end = dimensionResource(id = R.dimen.one_unit),
                    ),
            )
        }
        // The trailing three-unit square takes the place of the action icon.
        Shimmer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.three_units))
                .height(dimensionResource(id = R.dimen.three_units)),
        )
    }
}

@PreviewLightDark
@Composable
fun AntennaShimmerPreview() {
    IciTheme {
        // Needs no arguments, because the placeholder has no content to fill in.
        AntennaShimmer()
    }
}
