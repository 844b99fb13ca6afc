/*
 * Draws a loading placeholder row: a timeline shimmer in a fixed-width left column, a fixed gap,
 * then a MoreShimmer taking the rest of the width, all inset by the grid's horizontal margin.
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

import com.talviren.radio.francebleu.android.design.R

@Composable
fun ProgramMoreRowShimmer(){
    // Height IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which
    // gives any child that fills height a bounded size to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Five units wide with the same gap after it as ProgramSpacerRow uses, so placeholder rows
        // and real rows line up column for column.
        ProgramTimelineShimmer(
            withDetails = false,
            modifier = Modifier
                .width(dimensionResource(R.dimen.five_units))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
        MoreShimmer()
    }
}

@DevicePreviews
@Composable
fun ProgramMoreRowShimmerPreview(){
    ProgramMoreRowShimmer()
}
