/*
 * Draws a loading placeholder shaped like a simple article row, using only Shimmer blocks laid out
 * in a Row. The left Column stacks three things: a short label bar, a full-width title bar, and a
 * line made of a small square and a wider bar. A square block sits on the right. Every size comes
 * from dimension resources, apart from the two fixed widths of 104.dp and 152.dp.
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
fun ArticleSimpleShimmer(modifier: Modifier = Modifier) {
    // Vertical padding uses the same dimension as the label height, and Alignment.Top lines up the
    // column and the right square at their top edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.one_unit_and_half)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight makes the Row measure the right square first and give the column only the
        // width that is left, so the full-width title bar cannot push the square off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Shimmer(
                modifier = Modifier
                    .width(104.dp)
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )

            // Padding comes before fillMaxWidth, so the end inset is taken from the column's width
            // and leaves a gap before the right square. This bar is taller than the others.
            Shimmer(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.one_unit),
                        end = dimensionResource(R.dimen.two_units)
                    )
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.two_units)),
            )

            // Both blocks in this inner Row get the same top padding, so the small square and the
            // wider bar stay aligned with each other.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Shimmer(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.one_unit),
                        )
                        .width(dimensionResource(R.dimen.one_unit_and_half))
                        .height(dimensionResource(R.dimen.one_unit_and_half)),
                )

                Shimmer(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.one_unit),
                            start = dimensionResource(R.dimen.one_unit)
                        )
                        .width(152.dp)
                        .height(dimensionResource(R.dimen.one_unit_and_half)),
                )
            }
        }

        // Width and height use the same dimension, so this block is always square, whatever the
        // resource value is.
        Shimmer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.eleven_units))
                .height(dimensionResource(R.dimen.eleven_units)),
        )
    }
}

@Preview
@Composable
fun ArticleSimpleShimmerPreview() {
    IciTheme {
        ArticleSimpleShimmer()
    }
}
