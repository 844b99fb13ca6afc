/*
 * Draws a loading placeholder laid out as a single row of Shimmer blocks: a rounded 72dp square at
 * the start, a column of three line-shaped blocks filling the middle, and a 24dp square at the
 * end. Spacing comes from dimension resources, while block sizes are fixed dp values. A preview
 * function renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ConceptShimmer(modifier: Modifier = Modifier) {
    // The vertical padding is chained after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Row(
        modifier = modifier.padding(
            vertical = dimensionResource(id = R.dimen.one_unit_and_half)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Shimmer(
            modifier = Modifier
                .width(72.dp)
                .height(72.dp)
                .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit))),
        )
        Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.one_unit)))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Shimmer(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.horizontal_margin_grid))
                    .width(width = 168.dp)
                    .height(dimensionResource(id = R.dimen.two_units_and_half)),
            )
            // This block and the next are identical, 142dp wide and two_units high, each set
            // one_unit below the block above it.
            Shimmer(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.horizontal_margin_grid),
                        top = dimensionResource(id = R.dimen.one_unit)
                    )
                    .width(width = 142.dp)
                    .height(dimensionResource(id = R.dimen.two_units)),
            )
            Shimmer(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.horizontal_margin_grid),
                        top = dimensionResource(id = R.dimen.one_unit)
                    )
                    .width(width = 142.dp)
                    .height(dimensionResource(id = R.dimen.two_units)),
            )
        }
        Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.one_unit)))
        Shimmer(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(24.dp)
                .height(24.dp),
        )
    }
}

@PrevisualisationDark
@Composable
fun ConceptShimmerPreview() {
    IciTheme {
        ConceptShimmer()
    }
}
