/*
 * Keeps one shared composable lambda, created once through composableLambdaInstance with a fixed
 * key and tracking off, that renders ShowReplayItemShimmer without arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsShowReplayItemShimmer {
    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(1991275023, false) @Composable {
        ShowReplayItemShimmer()
    }
}
