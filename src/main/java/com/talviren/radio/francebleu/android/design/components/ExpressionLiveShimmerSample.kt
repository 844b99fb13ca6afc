/*
 * Exposes the live expression shimmer as a composable value stored once in an object.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Holds a single ExpressionLiveShimmer lambda, built once and reused.
 */
object ExpressionLiveShimmerSample {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val content: @Composable () -> Unit = {
        ExpressionLiveShimmer()
    }
}
