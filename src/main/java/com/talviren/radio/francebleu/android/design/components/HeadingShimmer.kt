/*
 * Draws a loading placeholder that mirrors Heading's layout. It uses a full-width row with a
 * label-sized shimmer at the start, a weighted spacer, and a button-sized shimmer at the end. Both
 * shimmers share the three-unit height. The function takes no parameters or modifier, so it always
 * fills the parent's width.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun HeadingShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This block stands in for the label. Its 168.dp width is a fixed literal, while the other
        // sizes come from dimension resources.
        Shimmer(
            modifier = Modifier
                .width(168.dp)
                .height(dimensionResource(R.dimen.three_units))
        )

        // Because the row fills the full width, this spacer takes the remaining space and pins the
        // second shimmer to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // This eight-unit block stands in for the optional button.
        Shimmer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.eight_units))
                .height(dimensionResource(R.dimen.three_units))
        )
    }
}

@TextModePreviews
@ScreenPreviews
@Composable
fun HeadingShimmerPreview() {
    IciTheme {
        HeadingShimmer()
    }
}
