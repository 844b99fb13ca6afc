/*
 * Classifies the current screen width, read from the composition's configuration, as large or very
 * large.
 */
package com.talviren.radio.francebleu.android.design.configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isLargeScreen(): Boolean {
    // The comparison is strict, so a width of exactly 720 dp is not large and 721 dp is.
    return LocalConfiguration.current.screenWidthDp > 720
}

@Composable
fun isVeryLargeScreen(): Boolean {
    return LocalConfiguration.current.screenWidthDp > 1040
}
