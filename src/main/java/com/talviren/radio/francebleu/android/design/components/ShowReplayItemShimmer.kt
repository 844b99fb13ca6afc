/*
 * Draws a loading placeholder shaped like a show replay list item: a rounded row carrying the
 * shimmer modifier, with a wide text column on the left and a small icon-and-label column on the
 * right. Each grey block is a ShimmerStatic filled with the tertiary background token. The preview
 * function renders one item inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerStatic
import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ShowReplayItemShimmer(modifier: Modifier = Modifier) {
    // Modifier order matters here: shimmerEffect comes after clip, so whatever it draws stays
    // inside the medium shape, and before padding, so it also covers the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.iciShape.medium)
            .shimmerEffect()
            .padding(
                horizontal = dimensionResource(id = R.dimen.three_units),
                vertical = dimensionResource(id = R.dimen.two_units),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The right column is measured first at its natural width, so the full-width bar inside
        // this column only fills the space that is left over.
        Column(
            modifier = Modifier
                .weight(1f), // Use weight to give remaining space to this column
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This bar stands in for the title line. It fills the column width and is pushed down
            // by three quarters of a unit.
            ShimmerStatic(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.three_quarters_unit))
                    .height(dimensionResource(id = R.dimen.two_units)),
                color = ColorProperty.Resource(colorRes = R.color.token_bg_tertiary),
            )

            // This bar stands in for the subtitle line. Its fixed 152dp width stays the same on
            // every screen, so it can overflow a narrow left column.
            ShimmerStatic(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(152.dp)
                    .height(dimensionResource(id = R.dimen.one_unit_and_half)),
                color = ColorProperty.Resource(colorRes = R.color.token_bg_tertiary),
            )
        }

        // Columns center horizontally, so the narrower bar below lines up under the middle of the
        // square above it.
        Column(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.two_units)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A square four units wide with the radius_oval corner radius, standing in for the
            // round icon.
            ShimmerStatic(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.four_units)),
                color = ColorProperty.Resource(colorRes = R.color.token_bg_tertiary),
                cornerRadius = dimensionResource(R.dimen.radius_oval),
            )

            ShimmerStatic(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(dimensionResource(id = R.dimen.three_units))
                    .height(dimensionResource(id = R.dimen.one_unit_and_half)),
                color = ColorProperty.Resource(colorRes = R.color.token_bg_tertiary),
            )
        }
    }
}

/**
 * Renders a single item inside IciTheme, so theme values such as MaterialTheme.iciShape resolve.
 */
@Composable
fun ShowReplayShimmerPreview() {
    IciTheme {
        Column {
            ShowReplayItemShimmer()
        }
    }
}
