/*
 * Draws a loading placeholder with the same skeleton as ProgramConceptRow: the same padding,
 * intrinsic height, timeline width and gap, with shimmer placeholders in each slot. Keeping these
 * dimensions equal to the real row means replacing the shimmer with loaded content does not shift
 * the layout.
 */
package com.talviren.radio.francebleu.android.design.components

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
import com.talviren.radio.francebleu.android.design.R

@Composable
fun ProgramConceptRowShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        // The timeline placeholder gets the same five_units width as the real timeline column.
        ProgramTimelineShimmer(
            withDetails = true,
            modifier = Modifier
                .width(dimensionResource(R.dimen.five_units)),
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.one_unit_and_half)),
        )
        // ProgramConceptShimmer gets no width modifier, so its width comes from its own layout
        // within the remaining space.
        ProgramConceptShimmer()
    }
}

@DevicesPreviews
@Composable
fun ProgramConceptRowShimmerPreview() {
    ProgramConceptRowShimmer()
}
