/*
 * Draws a placeholder sized like a heading title: a single fixed-width Shimmer block pinned to the
 * start of a full-width row. It takes no parameters, so callers only choose where to place it, and
 * a preview renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

/**
 * Shimmer placeholder for a heading title
 */
@Composable
fun HeadingTitleShimmer() {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Width is fixed at 168dp while height comes from the three_units dimension resource, so
        // the block's height follows the design spacing scale.
        Shimmer(
            modifier = Modifier
                .width(168.dp)
                .height(dimensionResource(R.dimen.three_units)),
        )
    }

}

@Composable
@DevicePreview
fun HeadingTitleShimmerPreview() {
    IciTheme {
        HeadingTitleShimmer()
    }
}
