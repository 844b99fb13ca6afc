/*
 * Draws a placeholder card made only of shimmer shapes, with no data inputs. A full-size Shimmer
 * sits behind static shapes laid over it: a square on the left, two text bars in the middle, and a
 * round shape with a short bar on the right. Only the outer modifier can be changed by callers,
 * and the function is internal, so it is visible only inside its module.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerStatic
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
internal fun RediffusionShimmer(modifier: Modifier = Modifier) {
    // padding comes before height, so the 120.dp applies inside the padding. The card therefore
    // takes 120.dp plus twice one_unit vertically, and the full width minus two_units on each
    // side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.two_units),
                vertical = dimensionResource(R.dimen.one_unit),
            )
            .height(120.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws its children in order, so this Shimmer is drawn first and fills the whole card
        // behind the Row placed over it.
        Shimmer(modifier = Modifier.fillMaxSize())
        // The three_units padding insets every static shape from the card's edges.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.three_units)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ShimmerStatic(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.nine_units))
                    .height(dimensionResource(R.dimen.nine_units)),
            )
            // weight(1f) lets the middle column take all the width left between the square and the
            // right column. That is the width the fillMaxWidth bar inside it stretches to.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                ShimmerStatic(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.two_units),
                            top = dimensionResource(R.dimen.two_units),
                        )
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.two_units)),
                )
                // The fixed 152.dp width keeps this second bar shorter than the first whenever the
                // middle column is wide enough. Its one_unit top gap is half the first bar's
                // two_units gap.
                ShimmerStatic(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.two_units),
                            top = dimensionResource(R.dimen.one_unit),
                        )
                        .width(152.dp)
                        .height(dimensionResource(R.dimen.one_unit_and_half)),
                )
            }
            // This column is measured after the weighted middle column, which only gets what
            // remains once this column's own width is taken.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.two_units),
                    top = dimensionResource(R.dimen.one_unit),
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // cornerRadius radius_oval rounds this four_units square placeholder. The narrower
                // three_units bar below is centred under it by CenterHorizontally.
                ShimmerStatic(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.four_units))
                        .height(dimensionResource(R.dimen.four_units)),
                    cornerRadius = dimensionResource(R.dimen.radius_oval),
                )
                ShimmerStatic(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(dimensionResource(R.dimen.three_units))
                        .height(dimensionResource(R.dimen.one_unit_and_half)),
                )
            }
        }
    }
}

/**
 * Renders the placeholder inside IciTheme with only the default modifier.
 */
@Composable
@Preview
fun RediffusionShimmerPreview() {
    IciTheme {
        RediffusionShimmer()
    }
}
