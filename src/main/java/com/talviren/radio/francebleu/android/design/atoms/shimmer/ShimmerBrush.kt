/*
 * Composable brush for loading placeholders: an infinite transition slides a three-stop gradient
 * horizontally, and each recomposition returns a new brush at the current offset.
 */
package com.talviren.radio.francebleu.android.design.atoms.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R

private const val SHIMMER_DURATION_MS = 1200
/**
 * Width in pixels of the gradient band, from its start offset to its end offset.
 */
private const val SHIMMER_WIDTH = 600f

/**
 * A light band sweeping across the shimmer colour, over and over.
 */
@Composable
fun ShimmerBrush(): Brush {
    val base = colorResource(R.color.token_bg_shimmer)
    val highlight = colorResource(R.color.token_bg_shimmer_dark)
    // translate runs from 0 to 1200 linearly over 1200 ms, then jumps back to 0.
    val translate by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = SHIMMER_WIDTH * 2,
        animationSpec = infiniteRepeatable(tween(SHIMMER_DURATION_MS, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    // The band spans translate minus 600 to translate, so at 0 it lies left of the origin; the
    // default clamp tiling fills beyond it with base.
    return Brush.linearGradient(
        colors = listOf(base, highlight, base),
        start = Offset(translate - SHIMMER_WIDTH, 0f),
        end = Offset(translate, 0f),
    )
}
