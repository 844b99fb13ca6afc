/*
 * Keeps one shared composable lambda, created once with a fixed key and tracking off, whose body
 * draws SubsectionTitleShimmer with no arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsSubsectionTitleShimmer {

    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(650428586, false) @Composable {
        SubsectionTitleShimmer()
    }
}
