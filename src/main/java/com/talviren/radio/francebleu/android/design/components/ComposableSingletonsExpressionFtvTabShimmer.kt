/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpressionFtvTabShimmer with no arguments; every reference to lambda_1 reuses it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ExpressionFtvTabShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(1824127420, false, @Composable {
        ExpressionFtvTabShimmer()
    })
}
