/*
 * Renders both variants of the program timeline shimmer in one Compose preview with a background,
 * one for each boolean value.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun ProgramTimelineShimmerPreview() {
    // The shimmers stack top to bottom from the start edge, so the false variant appears above the
    // true one.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgramTimelineShimmer(false)
        ProgramTimelineShimmer(true)
    }
}
