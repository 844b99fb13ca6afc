/*
 * Draws a loading placeholder row made of a small square block and a wider bar, both painted with
 * the shimmer effect. The row fills the available width, centers the pair horizontally and aligns
 * them to the top.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun MoreShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Square block with two_units on each side, so it matches the height of the bar beside it.
        Spacer(
            Modifier
                .width(dimensionResource(id = R.dimen.two_units))
                .height(dimensionResource(id = R.dimen.two_units))
                .shimmerEffect(),
        )
        // Plain gap of half_unit between the two shimmering blocks.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.half_unit)))
        // The bar's width is a fixed 152.dp rather than a dimension resource, so its length does
        // not follow the unit scale used elsewhere.
        Spacer(
            Modifier
                .width(152.dp)
                .height(dimensionResource(id = R.dimen.two_units))
                .shimmerEffect(),
        )
    }
}

/**
 * Renders the placeholder inside IciTheme with default arguments.
 */
@Preview(showBackground = true)
@Composable
fun MoreShimmerPreview() {
    IciTheme {
        MoreShimmer()
    }
}
