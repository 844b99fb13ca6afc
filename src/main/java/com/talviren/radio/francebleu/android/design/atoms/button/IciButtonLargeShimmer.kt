/*
 * Shows a shimmer placeholder with a large button's height and corner radius, plus a preview
 * wrapped in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun IciButtonLargeShimmer(modifier: Modifier = Modifier) {
    val radius = dimensionResource(id = R.dimen.three_quarters_unit)
    // Only the height is fixed at six units; the width comes from the caller's modifier.
    Shimmer(
        modifier = modifier.height(dimensionResource(id = R.dimen.six_units)),
        radius = radius,
    )
}

/**
 * Renders the shimmer with an empty modifier, so no width is set here.
 */
@Preview
@Composable
fun IciButtonLargeShimmerPreview() {
    IciTheme {
        IciButtonLargeShimmer(modifier = Modifier)
    }
}
