/*
 * Wraps AntennaShimmer in a composable lambda so it can be handed on as a value.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$AntennaShimmerKt` {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        AntennaShimmer()
    }
}
