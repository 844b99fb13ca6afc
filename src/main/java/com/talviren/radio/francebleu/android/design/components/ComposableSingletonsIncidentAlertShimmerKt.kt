/*
 * Holds a single shared composable lambda that calls IncidentAlertShimmer with no arguments,
 * reused wherever this lambda is referenced.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$IncidentAlertShimmerKt` {
    /**
     * Built once, on first access to the object; the integer is the composableLambdaInstance key.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        1721808536,
        false,
        @Composable {
            IncidentAlertShimmer()
        },
    )
}
