/*
 * Draws three stacked Shimmer blocks, left-aligned in a full-width column: a 210 dp bar, a shorter
 * 140 dp bar, then a full-width 0.5 dp line. Spacing and bar heights come from the design module's
 * dimension resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
fun ItineraryTrafficItemShimmer(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Top padding separates the first bar from the content above. Its height is two_units,
        // against one_unit_and_half for the second bar, so the first bar reads as the taller line.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.two_units_and_half))
                .width(210.dp)
                .height(dimensionResource(R.dimen.two_units))
        )
        // The bottom padding here is the only gap between the two bars and the divider below.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit), bottom = dimensionResource(R.dimen.two_units_and_half))
                .width(140.dp)
                .height(dimensionResource(R.dimen.one_unit_and_half))
        )
        // Spans the whole column at 0.5 dp, acting as a separator line under the item.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
        )
    }
}

@Preview
@Composable
fun ItineraryTrafficItemShimmerPreview() {
    IciTheme {
        ItineraryTrafficItemShimmer()
    }
}
