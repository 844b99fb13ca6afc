/*
 * Draws a fixed, non-scrolling row of EventShimmer placeholders, padded at start and top, plus a
 * themed preview of that row.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The placeholder count is constant and not tied to the length of any events list.
 */
private const val NB_LIST_ITEMS = 5

@Composable
fun EventsShimmer() {
    // Unlike Events, this is a plain Row, so it does not scroll and has no end padding.
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.horizontal_margin_grid),
            top = dimensionResource(id = R.dimen.two_units)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until NB_LIST_ITEMS) {
            EventShimmer()
            // A spacer follows every placeholder, the last included, leaving one trailing gap. Its
            // width matches the spacing Events uses.
            Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))
        }
    }
}

@Preview
@Composable
fun EventsShimmerPreview() {
    // Wrapped in IciTheme so the preview renders the placeholders under the app theme.
    IciTheme {
        EventsShimmer()
    }
}
