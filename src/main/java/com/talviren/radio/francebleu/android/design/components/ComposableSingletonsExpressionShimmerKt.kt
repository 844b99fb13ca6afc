package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Holds a single ExpressionShimmer lambda, built once and reused.
 */
object ComposableSingletonsExpressionShimmerKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        ExpressionShimmer()
    }
}
