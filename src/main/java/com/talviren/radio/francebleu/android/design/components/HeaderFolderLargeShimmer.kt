/*
 * Draws a loading placeholder for a large folder header: a 200 dp rounded shimmer block on the
 * left and a stack of four shimmer bars on the right. The Row gives both children weight 0.5, so
 * the block and the bar column share its width equally. The caller's modifier is applied only to
 * the outer Row.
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
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun HeaderFolderLargeShimmer(modifier: Modifier = Modifier) {
    // Top alignment keeps the first bar level with the top edge of the 200 dp block, since the bar
    // column is much shorter than the block.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The block and the bar column both use weight 0.5, so in a 400 dp-wide row each gets 200
        // dp.
        Shimmer(
            modifier = Modifier
                .weight(0.5f)
                .height(200.dp),
            radius = dimensionResource(R.dimen.one_unit_and_half),
        )

        // The start padding sits inside this column's weighted half, so it opens a gap next to the
        // block without changing the even split.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .padding(start = dimensionResource(R.dimen.one_unit_and_half)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Compose clamps the fixed 318 dp width to the space this column has, so on narrow
                // halves this bar fills the column.
                Shimmer(
                    modifier = Modifier
                        .width(318.dp)
                        .height(dimensionResource(R.dimen.two_units_and_half)),
                )

                // This is the only bar that always stretches to the column width.
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit_and_half))
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.two_units)),
                )

                // This bar and the next are identical, ending the stack with two short bars.
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units)),
                )

                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units)),
                )
            }
        }
    }
}

/**
 * The preview wraps the shimmer in IciTheme so the component renders with the app theme.
 */
@Preview(showBackground = true)
@Composable
fun HeaderFolderLargeShimmerPreview() {
    IciTheme {
        HeaderFolderLargeShimmer()
    }
}
