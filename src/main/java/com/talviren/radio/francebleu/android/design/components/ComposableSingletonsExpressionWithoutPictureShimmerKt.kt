package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Holds a single ExpressionWithoutPictureShimmer lambda, built once and reused.
 */
object ComposableSingletonsExpressionWithoutPictureShimmerKt {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val lambda1: @Composable () -> Unit = {
        ExpressionWithoutPictureShimmer()
    }
}
