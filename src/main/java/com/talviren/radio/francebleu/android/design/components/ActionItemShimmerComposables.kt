/*
 * Wraps the argument-free ActionItemShimmer call in a composable lambda so it can be passed around
 * as a value.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ActionItemShimmerKt` {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        ActionItemShimmer()
    }
}
