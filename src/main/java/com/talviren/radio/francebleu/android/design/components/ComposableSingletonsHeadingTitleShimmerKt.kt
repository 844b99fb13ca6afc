package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$HeadingTitleShimmerKt` {
    /**
     * Key and untracked flag identify this lambda; its body takes no inputs, so output never
     * varies.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        1962498524,
        false,
        @Composable {
            HeadingTitleShimmer()
        },
    )
}
