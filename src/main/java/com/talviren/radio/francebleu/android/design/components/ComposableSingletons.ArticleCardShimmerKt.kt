/*
 * Holds one shared composable lambda that draws ArticleCardShimmer with no arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ArticleCardShimmerKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ArticleCardShimmer()
    }
}
