/*
 * Renders a loading shimmer that stands in for the traffic maps block, at the height set by
 * traffic_info_maps_height. TrafficInfoMapsShimmerPreview wraps it in IciTheme for the tooling
 * preview.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * fillWidthOfParent takes the horizontal grid margin and runs before fillMaxWidth and height in
 * the modifier chain, and 0.dp is passed as Shimmer's second argument.
 */
@Composable
fun TrafficInfoMapsShimmer(modifier: Modifier = Modifier) = Shimmer(
    modifier
        .fillWidthOfParent(dimensionResource(R.dimen.horizontal_margin_grid))
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.traffic_info_maps_height)),
    0.dp,
)

@Preview
@Composable
fun TrafficInfoMapsShimmerPreview() {
    IciTheme {
        TrafficInfoMapsShimmer()
    }
}
