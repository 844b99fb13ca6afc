package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Shared holder for a lambda that renders Loading with its default arguments.
 */
object ComposableSingletonsLoadingKt {
    @Suppress("ktlint")
    internal var lambda_1: @Composable () -> Unit = {
        Loading()
    }
}
