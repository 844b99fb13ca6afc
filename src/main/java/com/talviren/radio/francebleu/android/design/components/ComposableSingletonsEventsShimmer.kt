/*
 * Keeps one composable lambda, built once when the object initializes, that renders
 * EventsShimmerList; every reference to lambda_1 reuses that instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EventsShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-1827373828, false, @Composable {
        EventsShimmerList()
    })
}
