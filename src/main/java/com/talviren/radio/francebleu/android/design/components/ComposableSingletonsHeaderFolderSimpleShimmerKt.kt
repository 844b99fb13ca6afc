/*
 * Holds a single reusable composable lambda that calls HeaderFolderSimpleShimmer with no
 * arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$HeaderFolderSimpleShimmerKt` {
    /**
     * Initialised once per process on first access to the object; the integer is the key given to
     * composableLambdaInstance.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        -92668420,
        false,
        @Composable {
            HeaderFolderSimpleShimmer()
        },
    )
}
