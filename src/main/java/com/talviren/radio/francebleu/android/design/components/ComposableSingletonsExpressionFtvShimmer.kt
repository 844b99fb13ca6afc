/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpressionFtvShimmer; every reference to lambda_1 reuses that instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ExpressionFtvShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(224262948, false, @Composable {
        ExpressionFtvShimmer()
    })
}
