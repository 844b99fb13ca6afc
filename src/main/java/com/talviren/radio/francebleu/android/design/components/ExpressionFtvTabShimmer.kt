/*
 * Draws a vertical loading placeholder: a full-width shimmer block as tall as the highlight
 * picture height, with three shimmer bars stacked under it. The bars have fixed widths of 104, 304
 * and 152 dp, so unlike the top block they do not follow the container's width.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpressionFtvTabShimmer(modifier: Modifier = Modifier) {
    // Only the caller's modifier is applied here; the children build their own modifiers from
    // scratch.
    Column(modifier = modifier) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.hightlight_item_picture_height)),
        )
        // The top padding is applied before the height, so the bar keeps its full stated height
        // and the gap is added above it.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit_and_half))
                .width(104.dp)
                .height(dimensionResource(R.dimen.one_unit_and_half)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit))
                .width(304.dp)
                .height(dimensionResource(R.dimen.two_units_and_half)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit))
                .width(152.dp)
                .height(dimensionResource(R.dimen.two_units)),
        )
    }
}

/**
 * Renders the placeholder inside IciTheme for the preview.
 */
@Preview
@Composable
fun ExpressionFtvTabShimmerPreview() {
    IciTheme {
        ExpressionFtvTabShimmer()
    }
}
