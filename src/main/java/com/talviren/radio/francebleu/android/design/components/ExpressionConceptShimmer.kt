/*
 * Draws a full-width row of placeholder shapes: two stacked shimmer bars on the left, and a play
 * icon with a short shimmer bar beneath it on the right. All sizes come from dimension resources
 * and all colors from color resources, so the layout follows those tokens.
 */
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
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.mediumMaxWidth
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpressionConceptShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.token_bg_primary))
            .padding(vertical = dimensionResource(id = R.dimen.one_unit)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives this column all the width left once the right column is measured, which
        // pushes the icon column to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top bar is two units tall and the lower one is one and a half, with a one-unit
            // spacer between them.
            Shimmer(
                modifier = Modifier
                    .largeMaxWidth()
                    .height(dimensionResource(id = R.dimen.two_units)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))
            Shimmer(
                modifier = Modifier
                    .mediumMaxWidth()
                    .height(dimensionResource(id = R.dimen.one_unit_and_half)),
            )
        }
        // Without a weight this column is only as wide as its widest child, which is five units
        // here.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The shimmer token tint makes the play icon match the bars instead of looking like a
            // live control.
            Icon(
                painter = painterResource(id = R.drawable.player_ic_play),
                contentDescription = "icon",
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.five_units))
                    .height(dimensionResource(id = R.dimen.five_units)),
                tint = colorResource(id = R.color.token_bg_shimmer),
            )
            // The bar is as wide as the icon above it and sits half a unit below it.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.half_unit))
                    .width(dimensionResource(id = R.dimen.five_units))
                    .height(dimensionResource(id = R.dimen.one_unit_and_half)),
            )
        }
    }
}

@Preview
@Composable
fun ExpressionConceptShimmerPreview() {
    // IciTheme wraps the call so the preview renders under the app's theme.
    IciTheme {
        ExpressionConceptShimmer()
    }
}
