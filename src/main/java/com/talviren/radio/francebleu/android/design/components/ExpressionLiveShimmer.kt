/*
 * Draws a shimmer placeholder row: a square block at the start, a column of three bars that get
 * narrower, and a play icon at the end. The row fills the available width. The column takes
 * whatever width is left after the square and the icon, so the icon stays at the trailing edge.
 * Every size except the three bar widths comes from dimension resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpressionLiveShimmer(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the row fills the width the caller's
    // constraints allow.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // The same nine-unit resource sets both width and height, so this block is always square.
        Shimmer(
            Modifier
                .width(dimensionResource(R.dimen.nine_units))
                .height(dimensionResource(R.dimen.nine_units)),
        )
        // weight(1f) gives the column only the space left after the square and the icon are
        // measured, which pushes the icon to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar widths are fixed at 210, 177 and 120 dp. Each bar is padded one unit from
            // the start and top, which spaces it from the square and from the bar above.
            Shimmer(
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.one_unit),
                        top = dimensionResource(R.dimen.one_unit)
                    )
                    .width(210.dp)
                    .height(dimensionResource(R.dimen.two_units)),
            )

            Shimmer(
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.one_unit),
                        top = dimensionResource(R.dimen.one_unit)
                    )
                    .width(177.dp)
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )

            Shimmer(
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.one_unit),
                        top = dimensionResource(R.dimen.one_unit)
                    )
                    .width(120.dp)
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )
        }

        // propagateMinConstraints is false, so the icon keeps its four-unit size instead of
        // stretching to a minimum size the Box receives.
        Box(
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart,
        ) {
            // The null contentDescription keeps accessibility services from announcing the icon.
            // The shimmer colour tint matches the bars.
            Icon(
                painter = painterResource(R.drawable.player_ic_play),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.two_units_and_half))
                    .width(dimensionResource(R.dimen.four_units))
                    .height(dimensionResource(R.dimen.four_units)),
                tint = colorResource(R.color.token_bg_shimmer)
            )
        }
    }
}

/**
 * Renders the placeholder inside IciTheme for the IDE preview.
 */
@Composable
@Preview
fun ShimmerLivePreview() {
    IciTheme {
        ExpressionLiveShimmer()
    }
}
