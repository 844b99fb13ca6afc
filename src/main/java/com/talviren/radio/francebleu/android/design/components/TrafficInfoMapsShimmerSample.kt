/*
 * Renders TrafficInfoMapsShimmer using only its default arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/** Sample content showing a [TrafficInfoMapsShimmer]. */
internal object TrafficInfoMapsShimmerSample {

    /**
     * Takes no input, so every call draws the same shimmer.
     */
    internal val content: @Composable () -> Unit = {
        TrafficInfoMapsShimmer()
    }
}
