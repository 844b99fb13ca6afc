/*
 * Stores a composable value that shows the loading indicator.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * Shared holder for a lambda that renders Loading with its default arguments.
 */
object LoadingSample {
    /**
     * Declared var, so module code can reassign it.
     */
    @Suppress("ktlint")
    internal var content: @Composable () -> Unit = {
        Loading()
    }
}
