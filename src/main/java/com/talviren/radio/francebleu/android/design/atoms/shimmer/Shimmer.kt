/*
 * Draws a rounded placeholder block whose fill comes from the shimmer effect modifier. The corner
 * radius defaults to the half_unit dimension, and the caller's modifier supplies the size.
 */
package com.talviren.radio.francebleu.android.design.atoms.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.talviren.radio.francebleu.android.design.R

@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    radius: Dp = dimensionResource(id = R.dimen.half_unit)
) {
    // Clipping runs before the shimmer background, so the fill stays inside the rounded shape.
    Spacer(
        modifier
            .clip(RoundedCornerShape(radius))
            .shimmerEffect()
    )
}

/**
 * Previews with all defaults, so no size is set on the Spacer.
 */
@Composable
fun ShimmerPreview() {
    Shimmer()
}
