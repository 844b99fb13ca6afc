package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.fullMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Draws a loading placeholder: a rounded row with the secondary background colour, holding a
 * square shimmer block beside a column of two shimmer bars. The caller's modifier comes first in
 * the chain, so fillMaxWidth, background and padding are added after it.
 */
@Composable
fun ProgramConceptShimmer(modifier: Modifier = Modifier) {
    // The background comes before padding, so the rounded tint covers the padded area too.
    // Swapping the two would leave the padding outside the tint.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.token_bg_secondary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.three_quarters_unit)),
            )
            .padding(
                dimensionResource(R.dimen.one_unit_and_half),
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A square block eight units on each side. The clip comes before shimmerEffect, so what
        // that modifier draws is cut to the half-unit rounded corners.
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.eight_units))
                .height(dimensionResource(R.dimen.eight_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                .shimmerEffect(),
        )
        // weight(1f) gives this column all the row width left after the square. CenterVertically
        // overrides the row's Top alignment for this child only.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding sits after the clip and before shimmerEffect. Because of this, the shimmer
            // gets bounds inset by one unit at the start and at the end.
            Spacer(
                modifier = Modifier
                    .fullMaxWidth()
                    .height(dimensionResource(R.dimen.two_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half)))
                    .padding(start = dimensionResource(R.dimen.one_unit), end = dimensionResource(R.dimen.one_unit))
                    .shimmerEffect(),
            )
            // Adds a one-unit vertical gap between the two bars.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.one_unit)),
            )
            // The second bar uses largeMaxWidth and a height of one and a half units instead of
            // two. The rest of the modifier chain matches the first bar.
            Spacer(
                modifier = Modifier
                    .largeMaxWidth()
                    .height(dimensionResource(R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half)))
                    .padding(start = dimensionResource(R.dimen.one_unit), end = dimensionResource(R.dimen.one_unit))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Renders the placeholder with its default modifier inside IciTheme.
 */
@Composable
fun ProgramConceptShimmerPreview() {
    IciTheme {
        ProgramConceptShimmer()
    }
}
