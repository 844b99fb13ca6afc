/*
 * Draws a placeholder made of two shimmer shapes stacked in a column: a 104.dp square and,
 * one_unit below it, a bar of the same width that is two_units_and_half high. It takes no
 * parameters, so its size and its two_units start inset are fixed.
 */
package com.talviren.radio.francebleu.android.design.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun RubricShimmer() {
    Column(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.two_units)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Shimmer(
            modifier = Modifier
                .width(104.dp)
                .height(104.dp),
        )
        // Matching the square's 104.dp width keeps the bar's edges aligned with it. The top
        // padding is placed before the size, so the gap adds to the column height rather than
        // shrinking the bar.
        Shimmer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.one_unit)
                )
                .width(104.dp)
                .height(dimensionResource(id = R.dimen.two_units_and_half))
        )
    }
}

/**
 * Two preview configurations: light on white and night mode on black.
 */
@Preview(name = "Light Mode", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    name = "Dark Mode",
    backgroundColor = 0xFF000000
)
@Composable
fun RubricShimmerPreview() {
    IciTheme {
    }
}
