/*
 * Draws a rounded placeholder block filled with one colour resource rather than the shimmer brush.
 * As with Shimmer, its size comes entirely from the caller's modifier.
 */
package com.talviren.radio.francebleu.android.design.atoms.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty

@Composable
fun ShimmerStatic(
    modifier: Modifier = Modifier,
    color: ColorProperty.Resource = ColorProperty.Resource(R.color.token_bg_shimmer),
    cornerRadius: Dp = dimensionResource(id = R.dimen.half_unit)
) {
    // Clipping comes before the background, so the colour fills only the rounded area. Swapping
    // the two would paint square corners.
    Spacer(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(colorResource(color.colorRes))
    )
}

/**
 * Previews with all defaults, so no size is set on the Spacer.
 */
@Composable
fun ShimmerStaticPreview() {
    ShimmerStatic()
}
