/*
 * Stores a composable value that draws the concept shimmer, for code that takes content as a
 * lambda.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * The shimmer takes no property, so this sample has no values to set.
 */
internal val conceptShimmerSample: @Composable () -> Unit = @Composable {
    ConceptShimmer()
}
