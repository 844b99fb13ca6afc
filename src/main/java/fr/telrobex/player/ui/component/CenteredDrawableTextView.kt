/*
 * Text view that vertically centres the block made of its text plus its top compound drawable, by
 * shifting the canvas down before the normal draw.
 */
package fr.telrobex.player.ui.component

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import fr.telrobex.player.util.InternalApi

@InternalApi
internal class CenteredDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        // compoundDrawables is ordered left, top, right, bottom, so index 1 is the top drawable;
        // without one, the view draws unshifted.
        val drawableTop = compoundDrawables[1]

        if (drawableTop != null) {
            val textHeight = paint.descent() - paint.ascent()
            val contentHeight = textHeight + drawableTop.intrinsicHeight + compoundDrawablePadding
            // Shifts the canvas by half the free space; for example, height 100, text 20, drawable
            // 40 and padding 8 give a content height of 68 and a shift of 16.
            canvas?.translate(0f, (height - contentHeight) / 2)
        }

        // call after translation
        super.onDraw(canvas)
    }
}
