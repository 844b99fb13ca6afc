/*
 * Stores a composable value that draws the itinerary traffic item shimmer.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Shared holder for a lambda that renders ItineraryTrafficItemShimmer with its default arguments.
 */
object ItineraryTrafficItemShimmerSample {
    /**
     * Declared var, so module code can reassign the content.
     */
    @Suppress("ktlint")
    internal var content: @Composable () -> Unit = {
        ItineraryTrafficItemShimmer()
    }
}
