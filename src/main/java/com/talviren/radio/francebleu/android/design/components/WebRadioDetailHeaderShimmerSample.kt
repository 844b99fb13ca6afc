/*
 * Holds a top-level composable lambda that shows WebRadioDetailHeaderShimmer alone, as sample
 * content.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable

/**
 * The suppressions allow the lowercase property name.
 */
@Suppress("ktlint:standard:property-naming", "ClassName")
internal val webRadioDetailHeaderShimmerSample: @Composable () -> Unit =
    @Composable {
        // The shimmer takes no property, so this shows it alone.
        WebRadioDetailHeaderShimmer()
    }
