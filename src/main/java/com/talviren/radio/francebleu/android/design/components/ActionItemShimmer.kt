/*
 * Draws a loading placeholder for an action item: one full-width row holding a rounded square
 * block followed by a shorter rounded bar, both drawn with the shared Shimmer atom. All sizes come
 * from dimension resources, so the placeholder follows the design system's spacing units. A
 * preview renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ActionItemShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then extended to full width with vertical padding,
    // so the row keeps the same height rhythm as the loaded item it stands in for.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.three_quarters_unit)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Width and height use the same resource, so this block is square; the clip comes after
        // sizing so the rounded corners match the final bounds.
        Shimmer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.three_units_and_half))
                .height(dimensionResource(R.dimen.three_units_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.three_quarters_unit))),
        )
        // Start padding comes before the size and clip, so the gap from the square sits outside
        // the rounded bar and is not painted.
        Shimmer(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.two_units))
                .largeMaxWidth()
                .height(dimensionResource(R.dimen.two_units_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.three_quarters_unit)))
                .shimmerEffect(),
        )
    }
}

@Preview
@Composable
fun ActionItemShimmerPreview() {
    // Renders the placeholder with the app theme applied, as in the app.
    IciTheme {
        ActionItemShimmer()
    }
}
