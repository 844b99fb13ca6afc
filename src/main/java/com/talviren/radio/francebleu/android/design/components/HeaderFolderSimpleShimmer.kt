/*
 * Draws a loading placeholder shaped like the folder header: a 200dp rounded cover block, a gap,
 * then four shimmer bars in a nested column. The cover height and corner radius
 * (one_unit_and_half) are the same as in HeaderFolderSimple. The bars use fixed widths of 318dp
 * and 135dp or the full width, and their heights come from dimension resources. A preview renders
 * it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
fun HeaderFolderSimpleShimmer(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier applies to the cover placeholder, not to the column
        Shimmer(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(200.dp),
            radius = dimensionResource(R.dimen.one_unit_and_half),
        )
        // This fixed gap of two_units equals the bottom padding HeaderFolderSimple puts under its
        // real cover.
        Spacer(
            modifier =
                Modifier
                    .height(dimensionResource(R.dimen.two_units)),
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first bar has a fixed 318dp width and no top padding, so it sits directly under
            // the spacer.
            Shimmer(
                modifier =
                    Modifier
                        .width(318.dp)
                        .height(dimensionResource(R.dimen.two_units_and_half)),
            )
            // Padding is applied before the height, so this full-width bar is two_units tall plus
            // one_unit_and_half of space above it.
            Shimmer(
                modifier =
                    Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit_and_half))
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.two_units)),
            )
            // This bar and the next one share the same 135dp width and one_unit top gap.
            Shimmer(
                modifier =
                    Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units)),
            )
            Shimmer(
                modifier =
                    Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units)),
            )
        }
    }
}

/**
 * Renders the placeholder with its default modifier inside IciTheme, so the dimension resources
 * and theme resolve as they do in the app.
 */
@Preview
@Composable
fun HeaderFolderSimpleShimmerPreview() {
    IciTheme {
        HeaderFolderSimpleShimmer()
    }
}
