package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Holds a single ExpressionLiveShimmer lambda, built once and reused.
 */
object ComposableSingletonsExpressionLiveShimmerKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        ExpressionLiveShimmer()
    }
}
