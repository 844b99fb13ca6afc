/*
 * Renders the replay details shimmer in two identical previews, each calling it without arguments.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable

@IciPreviews
@Composable
private fun ftvReplayDetailsShimmerPreview1() {
    IciContentFtvReplayDetailsShimmer()
}

@IciPreviews
@Composable
private fun ftvReplayDetailsShimmerPreview2() {
    IciContentFtvReplayDetailsShimmer()
}
