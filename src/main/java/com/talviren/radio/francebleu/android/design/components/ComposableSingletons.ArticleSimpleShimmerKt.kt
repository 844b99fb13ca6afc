/*
 * Holds one shared composable lambda that draws ArticleSimpleShimmer with no arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ArticleSimpleShimmerKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ArticleSimpleShimmer()
    }
}
