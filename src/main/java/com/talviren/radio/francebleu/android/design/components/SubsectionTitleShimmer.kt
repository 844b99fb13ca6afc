/*
 * SubsectionTitleShimmer is a single Shimmer block sized as a placeholder for a subsection heading
 * while content loads.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun SubsectionTitleShimmer(modifier: Modifier = Modifier) {
    // The width is a fixed 168 dp, and the height comes from the two_units_and_half dimension.
    // Both are appended after the caller's modifier.
    Shimmer(
        modifier = modifier.width(168.dp).height(dimensionResource(id = R.dimen.two_units_and_half)),
    )
}

/**
 * Previews the placeholder inside IciTheme with its default sizing.
 */
@Preview
@Composable
fun SubsectionTitleShimmerPreview() {
    IciTheme {
        SubsectionTitleShimmer()
    }
}
