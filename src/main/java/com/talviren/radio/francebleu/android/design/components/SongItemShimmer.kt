/*
 * Draws a loading placeholder shaped like a song row: a square block on the left and, beside it, a
 * column of three bars of differing widths, all with small rounded corners and the shimmer effect.
 * The caller's modifier goes only to the outer row. Every inner block builds a fresh Modifier, so
 * the caller cannot change their fixed sizes.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun SongItemShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Padding comes before the size, so the end gap lies outside the nine-unit square. Clip
        // and shimmer come after the size, so only the square is rounded and animated, not the
        // gap.
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.one_unit))
                .width(dimensionResource(id = R.dimen.nine_units))
                .height(dimensionResource(id = R.dimen.nine_units))
                .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                .shimmerEffect(),
        )
        // A weight of 1f gives the column all the row width left over after the square and its
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This bar is the shortest: five units wide and one and a half units tall.
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .width(dimensionResource(id = R.dimen.five_units))
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
            // This is the widest and tallest bar. Its width is a fixed 220.dp rather than a
            // dimension resource.
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .width(220.dp)
                    .height(dimensionResource(id = R.dimen.two_units))
                    .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect()
            )
            // This bar has the same height as the first bar but a fixed width of 152.dp.
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .width(152.dp)
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect()
            )
        }
    }
}

@Preview
@Composable
fun SongItemShimmerPreview() {
    // Wraps the placeholder in IciTheme so the preview draws with the app's theme.
    IciTheme {
        SongItemShimmer()
    }
}
