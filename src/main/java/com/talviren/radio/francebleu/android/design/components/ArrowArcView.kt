/*
 * Draws a curved arrow: a rounded quadratic curve forms the shaft, and two short lines meeting at
 * its end form the head.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R

/**
 * The selected itinerary's mark: a curved arrow in the brand colour.
 */
@Composable
fun ArrowArcView(modifier: Modifier = Modifier) {
    val color = colorResource(R.color.token_icon_brand)
    Canvas(modifier = modifier.size(dimensionResource(R.dimen.three_units))) {
        // All coordinates scale with this stroke, and insets of one or two strokes keep the round
        // caps inside the canvas; a 48 px canvas gives a 6 px stroke.
        val stroke = size.minDimension / 8
        val arc = Path().apply {
            moveTo(stroke, size.height - stroke)
            quadraticTo(stroke, stroke, size.width - stroke * 2, stroke * 2)
        }
        drawPath(arc, color, style = Stroke(width = stroke, cap = StrokeCap.Round))
        // Same point the curve ends at, e.g. (36, 12) on 48 px, so the barbs drawn to (24, 6) and
        // (30, 24) join the shaft.
        val tip = Offset(size.width - stroke * 2, stroke * 2)
        drawLine(color, tip, Offset(tip.x - stroke * 2, tip.y - stroke), stroke, StrokeCap.Round)
        drawLine(color, tip, Offset(tip.x - stroke, tip.y + stroke * 2), stroke, StrokeCap.Round)
    }
}
