/*
 * Draws a loading placeholder: a fixed-width shimmer block on the left and, beside it, a column of
 * three stacked shimmer bars. The column takes whatever width the block leaves, so only the bars
 * stretch as the width changes.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
fun ExpressionFtvShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is kept and fillMaxWidth is appended, so the row always spans its
    // parent's width.
    Row(modifier = modifier.fillMaxWidth()) {
        Shimmer(
            modifier = Modifier
                .width(114.dp)
                .height(dimensionResource(R.dimen.eight_units)),
        )
        // weight(1f) gives the column all width left after the 114 dp block, and the start padding
        // separates the bars from that block.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.one_unit_and_half))
        ) {
            // Padding comes before fillMaxWidth, so each bar fills the column minus its end inset.
            // The six, three and eight unit insets make the three bars end at different points.
            Shimmer(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.six_units))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.one_unit), end = dimensionResource(R.dimen.three_units))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.two_units)),
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.one_unit), end = dimensionResource(R.dimen.eight_units))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )
        }
    }
}

/**
 * Renders the placeholder inside IciTheme for the preview.
 */
@Preview
@Composable
fun ExpressionFtvShimmerPreview() {
    IciTheme {
        ExpressionFtvShimmer()
    }
}
