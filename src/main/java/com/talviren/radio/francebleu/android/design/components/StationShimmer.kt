/*
 * StationShimmer draws a loading placeholder shaped like a station list row: a square shimmering
 * block, a title bar and a shorter subtitle bar stacked in the middle, and a grey play icon at the
 * end. Each placeholder shape is a Spacer that is sized, clipped to half_unit rounded corners, and
 * then given shimmerEffect. Because clip comes before shimmerEffect in each chain, whatever the
 * shimmer draws stays inside the rounded shape. The preview wraps the row in IciTheme.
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
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.fullMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.mediumMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The caller's modifier reaches only the outer Row. Every inner element starts from a fresh
 * Modifier, so outside sizing or padding never changes the inner shapes.
 */
@Composable
fun StationShimmer(modifier: Modifier = Modifier) {
    // The vertical padding is appended after the caller's modifier. The middle column's weight of
    // 1f takes whatever width the fixed four_units square and icon leave, which pushes the icon to
    // the row's end. In the title chain, the end padding comes before fullMaxWidth, which keeps
    // the title bar four_units short of the column's edge. The icon has a null contentDescription,
    // so accessibility services do not announce it.
    Row(
        modifier = modifier.padding(vertical = dimensionResource(id = R.dimen.two_units)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Image
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.one_unit_and_half))
                .width(width = dimensionResource(id = R.dimen.four_units))
                .height(height = dimensionResource(id = R.dimen.four_units))
                .clip(shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                .shimmerEffect()
        )

        // Title & Subtitle
        Column(
            modifier = Modifier
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Spacer(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.four_units),
                        bottom = dimensionResource(id = R.dimen.one_unit)
                    )
                    .fullMaxWidth()
                    .height(height = dimensionResource(id = R.dimen.two_units))
                    .clip(shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect()
            )

            // Subtitle
            Spacer(
                modifier = Modifier
                    .mediumMaxWidth()
                    .height(height = dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect()
            )
        }
        // Play button
        Column(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = dimensionResource(id = R.dimen.one_unit)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image
            Icon(
                painter = painterResource(id = R.drawable.player_ic_play),
                contentDescription = null,
                modifier = Modifier
                    .width(width = dimensionResource(id = R.dimen.four_units))
                    .height(height = dimensionResource(id = R.dimen.four_units)),
                tint = colorResource(id = R.color.grey_200)
            )
        }
    }
}

/**
 * Renders the placeholder with its default modifier, so the padding is the Row's two_units only.
 */
@Preview
@Composable
fun StationShimmerPreview() {
    // The theme wrapper lets themed styling resolve in the preview as it would in the app.
    IciTheme {
        StationShimmer()
    }
}
