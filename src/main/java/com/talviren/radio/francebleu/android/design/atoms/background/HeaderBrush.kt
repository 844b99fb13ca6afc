/*
 * Builds a top-to-bottom gradient of the white color resource. Alpha rises from fully transparent
 * at the top to opaque at the bottom, so whatever lies underneath fades into white. It must run in
 * composition because colorResource reads the current resources.
 */
package com.talviren.radio.francebleu.android.design.atoms.background

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import kotlin.collections.listOf

/**
 * The suppression keeps the capitalized name, which the ComposableNaming lint flags on a
 * composable that returns a value. The 15 stops are spread evenly, 1/14 of the height apart: on a
 * 280 px area, the .440 stop (index 6) falls at 120 px. Alpha dips from .086 to .035 before it
 * climbs.
 */
@SuppressLint("ComposableNaming")
@Composable
fun HeaderBrush(): Brush = Brush.verticalGradient(
    listOf(
        colorResource(id = R.color.white).copy(alpha = 0f),
        colorResource(id = R.color.white).copy(alpha = .086f),
        colorResource(id = R.color.white).copy(alpha = .035f),
        colorResource(id = R.color.white).copy(alpha = .087f),
        colorResource(id = R.color.white).copy(alpha = .144f),
        colorResource(id = R.color.white).copy(alpha = .230f),
        colorResource(id = R.color.white).copy(alpha = .440f),
        colorResource(id = R.color.white).copy(alpha = .550f),
        colorResource(id = R.color.white).copy(alpha = .680f),
        colorResource(id = R.color.white).copy(alpha = .760f),
        colorResource(id = R.color.white).copy(alpha = .850f),
        colorResource(id = R.color.white).copy(alpha = .910f),
        colorResource(id = R.color.white).copy(alpha = .960f),
        colorResource(id = R.color.white).copy(alpha = .990f),
        colorResource(id = R.color.white).copy(alpha = 1f),
    )
)
