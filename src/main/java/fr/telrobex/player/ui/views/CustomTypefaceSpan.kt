/*
 * Forces one typeface onto text paint for both drawing and measuring, so measured widths match the
 * rendered glyphs.
 */
package fr.telrobex.player.ui.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Custom Typeface to apply on a text block
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    private fun applyCustomTypeFace(paint: Paint, typeface:Typeface) {
        paint.typeface = typeface
    }
}
