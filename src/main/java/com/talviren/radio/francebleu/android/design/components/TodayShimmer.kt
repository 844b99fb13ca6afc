/*
 * Lays out Shimmer placeholder blocks for a header "today" section, switching between two
 * arrangements by screen size. HeaderTodayShimmer places the header block and a 112dp-high block
 * side by side on large screens, or stacks them otherwise. HomeHeaderTodayShimmer builds the
 * header block from three line-shaped shimmers beside a fixed-size column holding an oval block
 * and a small block.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun HeaderTodayShimmer() {
    // Both Row children are weighted, so they split the full row width 2:1; for example, a 300dp
    // row gives 200dp and 100dp. Padding comes after weight, so it is taken from inside each
    // share.
    if (isLargeScreen()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HomeHeaderTodayShimmer(
                modifier = Modifier
                    .weight(2f)
                    .padding(top = dimensionResource(R.dimen.two_units)),
            )
            // The start padding is the gap between the two side-by-side blocks.
            Shimmer(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(R.dimen.two_units),
                        top = dimensionResource(R.dimen.two_units),
                    )
                    .height(112.dp),
            )
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HomeHeaderTodayShimmer(
                modifier = Modifier.fillMaxWidth(),
            )
            // Stacked under the header block, this block takes its gap as top padding instead of
            // start padding.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.two_units))
                    .fillMaxWidth()
                    .height(112.dp),
            )
        }
    }
}

@Composable
private fun HomeHeaderTodayShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column whatever width is left after the fixed 115dp column on the
        // right.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.two_units_and_half)),
            )
            // The 203dp and 152dp widths make these blocks shorter than the first one. A width
            // request larger than the space left for the column is held to that space.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.two_units))
                    .width(203.dp)
                    .height(dimensionResource(R.dimen.two_units)),
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.one_unit))
                    .width(152.dp)
                    .height(dimensionResource(R.dimen.two_units)),
            )
        }
        // Arrangement.Bottom pushes both shimmers to the bottom of this fixed 100dp-high column,
        // leaving empty space above them.
        Column(
            modifier = Modifier
                .width(115.dp)
                .height(100.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Oval-cornered shimmer
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.five_units)),
                dimensionResource(R.dimen.radius_oval),
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.half_unit))
                    .largeMaxWidth()
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )
        }
    }
}

/**
 * Shows HeaderTodayShimmer inside IciTheme in the Compose preview.
 */
@Composable
@Preview
fun TodayShimmerPreview() {
    IciTheme {
        HeaderTodayShimmer()
    }
}
