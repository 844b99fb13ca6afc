/*
 * Draws a loading placeholder row with three parts: a fixed-width timeline shimmer on the left, a
 * fixed gap, then a spacer atom driven by the caller's property. The row fills the available
 * width, inset by the grid's horizontal margin.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.spacer.IciSpacer
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty

@Composable
fun ProgramSpacerRowShimmer(property: SpacerProperty) {
    // Setting the height to IntrinsicSize.Min makes the row as tall as its tallest child's minimum
    // intrinsic height. This gives any child that fills its height a bounded size instead of an
    // unbounded one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The left column's width is fixed by the five_units dimension. It does not depend on the
        // spacer property.
        ProgramTimelineShimmer(
            withDetails = false,
            modifier = Modifier
                .width(width = dimensionResource(id = R.dimen.five_units))
        )
        // A fixed one-and-a-half-unit gap separates the timeline column from the spacer.
        Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.one_unit_and_half)))
        // The caller's spacer property is passed through unchanged.
        IciSpacer(property = property)
    }
}

@Preview
@Composable
fun ProgramSpacerRowShimmerPreview() {
    // The preview renders the row with the FiveUnits spacer.
    ProgramSpacerRowShimmer(property = SpacerProperty.FiveUnits)
}
