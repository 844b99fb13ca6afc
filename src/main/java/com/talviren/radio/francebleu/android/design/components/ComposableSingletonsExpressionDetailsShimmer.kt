/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpressionDetailsShimmer with no arguments; every reference to lambda_1 reuses it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ExpressionDetailsShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(532557656, false, @Composable {
        ExpressionDetailsShimmer()
    })
}
