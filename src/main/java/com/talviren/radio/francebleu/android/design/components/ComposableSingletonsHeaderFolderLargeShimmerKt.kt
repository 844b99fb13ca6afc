/*
 * Holds one shared composable lambda that calls HeaderFolderLargeShimmer with no arguments, so
 * every use reuses the same instance.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$HeaderFolderLargeShimmerKt` {
    /**
     * Built once, when the object is first accessed; the integer is the key handed to
     * composableLambdaInstance.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        -1567055612,
        false,
        @Composable {
            HeaderFolderLargeShimmer()
        },
    )
}
