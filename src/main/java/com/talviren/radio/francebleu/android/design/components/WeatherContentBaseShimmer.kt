/*
 * Draws a loading placeholder shaped like a weather card: a single full-width Shimmer block whose
 * height and corner radius both come from dimension resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer

/**
 * Placeholder for a weather card: one rounded block of the card's height.
 */
@Composable
fun WeatherContentBaseShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, outside fillMaxWidth and the fixed height, so any
    // padding it sets surrounds the block.
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.eleven_units)),
        radius = dimensionResource(R.dimen.one_unit_and_half),
    )
}
