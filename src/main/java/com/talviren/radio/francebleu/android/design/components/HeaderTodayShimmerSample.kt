/*
 * Renders HeaderTodayShimmer using only its default arguments.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/** Sample content showing a [HeaderTodayShimmer]. */
internal object HeaderTodayShimmerSample {

    /**
     * Holds no state between calls.
     */
    internal val content: @Composable () -> Unit = {
        HeaderTodayShimmer()
    }
}
