/*
 * Draws a loading placeholder for a program timeline as a centered vertical column: an optional
 * top part with a shimmering block and a grey play icon, then a thin vertical separator line that
 * is always drawn. The withDetails flag only decides whether the top part appears.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ProgramTimelineShimmer(
    withDetails: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With withDetails false, the column holds only the separator line.
        if (withDetails) {
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            // Placeholder block sized by dimension resources; the shimmer modifier comes after
            // width and height, so it covers that three-unit by one-and-a-half-unit box.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.three_units))
                    .height(dimensionResource(R.dimen.one_unit_and_half))
                    .shimmerEffect(),
            )
            // A null contentDescription keeps this decorative icon out of accessibility
            // announcements.
            Icon(
                painter = painterResource(id = R.drawable.player_ic_play),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.four_units))
                    .height(dimensionResource(R.dimen.four_units)),
                tint = colorResource(id = R.color.grey_200),
            )
        }
        // fillMaxHeight makes the line as tall as the Column's height constraint, so the caller's
        // modifier sets how long the separator runs.
        Spacer(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(color = colorResource(id = R.color.token_border_separator_subtle)),
        )
    }
}

@UiModePreviews
@Composable
fun ProgramLineShimmerPreview() {
    IciTheme {
        ProgramTimelineShimmer(withDetails = true)
    }
}
