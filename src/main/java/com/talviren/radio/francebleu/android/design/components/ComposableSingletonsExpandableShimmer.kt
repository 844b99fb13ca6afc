/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * ExpandableShimmer; every reference to lambda_1 reuses that instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ExpandableShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-727106660, false, @Composable {
        ExpandableShimmer()
    })
}
