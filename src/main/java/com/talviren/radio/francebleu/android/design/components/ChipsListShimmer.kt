/*
 * Draws a fixed, non-lazy row of five rounded shimmer blocks as a loading placeholder. Every block
 * gets the same nine_units by five_units size, one_unit start padding and radius_oval corners, all
 * taken from dimension resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Sets how many placeholder blocks the row repeats.
 */
private const val NB_LIST_ITEMS = 5

@Composable
fun ChipsListShimmer() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(NB_LIST_ITEMS) {
            // Padding comes after width and height, so it falls inside the fixed size. Each block
            // therefore takes exactly nine_units of width, with the gap included. Unlike
            // ChipsList, the first block is padded too.
            Shimmer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.nine_units))
                    .height(dimensionResource(id = R.dimen.five_units))
                    .padding(start = dimensionResource(id = R.dimen.one_unit)),
                radius = dimensionResource(id = R.dimen.radius_oval)
            )
        }
    }
}

@Preview
@Composable
fun ChipsListShimmerPreview() {
    IciTheme {
    }
}
