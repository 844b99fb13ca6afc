package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$HeadingShimmerKt` {
    /**
     * Stored once in this object, so the same lambda instance is reused by every caller.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        1629689032,
        false,
        @Composable {
            HeadingShimmer()
        },
    )
}
