package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Shared holder for a lambda that renders ItineraryTrafficItemShimmer with its default arguments.
 */
object ComposableSingletonsItineraryTrafficItemShimmerKt {
    @Suppress("ktlint")
    internal var lambda_1: @Composable () -> Unit = {
        ItineraryTrafficItemShimmer()
    }
}
