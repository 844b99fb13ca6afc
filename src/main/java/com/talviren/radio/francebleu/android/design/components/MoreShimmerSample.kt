/*
 * Stores a composable value that draws the more-link shimmer.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Shared holder for a lambda that renders MoreShimmer with its default arguments.
 */
object MoreShimmerSample {
    /**
     * Declared var, so module code can reassign it.
     */
    @Suppress("ktlint")
    internal var content: @Composable () -> Unit = {
        MoreShimmer()
    }
}
