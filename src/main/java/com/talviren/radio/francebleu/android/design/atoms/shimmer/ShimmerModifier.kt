/*
 * Provides the shimmer background modifier, plus four helpers that each fill a fixed fraction of
 * the available width.
 */
package com.talviren.radio.francebleu.android.design.atoms.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Inside composed, ShimmerBrush() is evaluated in composition separately for each element that
 * uses this modifier.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    background(ShimmerBrush())
}

/**
 * These are fractions of the incoming max width constraint: a 400dp parent gives 400, 320, 200 and
 * 120dp.
 */
private const val WIDTH_FULL = 1f
private const val WIDTH_LARGE = 0.8f
private const val WIDTH_MEDIUM = 0.5f
private const val WIDTH_MIN = 0.3f
fun Modifier.fullMaxWidth(): Modifier = fillMaxWidth(fraction = WIDTH_FULL)
fun Modifier.largeMaxWidth(): Modifier = fillMaxWidth(fraction = WIDTH_LARGE)
fun Modifier.mediumMaxWidth(): Modifier = fillMaxWidth(fraction = WIDTH_MEDIUM)
fun Modifier.minMaxWidth(): Modifier = fillMaxWidth(fraction = WIDTH_MIN)
