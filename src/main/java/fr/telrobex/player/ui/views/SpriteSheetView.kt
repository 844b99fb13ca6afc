/*
 * Draws one preview frame cut from a sprite-sheet bitmap, framed by a border drawable, with a
 * centered label on a badge that straddles the frame's bottom edge. draw() stores the bitmap,
 * source rectangle, clamped x position and label, computes the destination and border rectangles,
 * then invalidates. onDraw paints only from that stored state. updateDimensions loads the sizes,
 * badge drawable and text paint from resources and runs at construction, so the measured height
 * follows those resources.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R

import kotlin.math.max
import kotlin.math.min

class SpriteSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IFtvControllerItemView {

    private var spriteHeightPx = 0
    private var spriteWidthPx = 0
    private var cartoucheHeight = 0
    private var cartoucheWidth = 0
    private var bottomPadding = 0
    private var borderWidth = 0

    private val paint = Paint()

    private val destRect = Rect()

    private var bitmap: Bitmap? = null
    private var sourceRect: Rect? = null
    private var xPos = 0
    private var borderRect = Rect()
    private var label: String? = null
    private var positionDrawable: Drawable? = null
    /**
     * Loaded once at construction, unlike the badge drawable, which updateDimensions reloads.
     */
    private val borderDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ftv_player_spritesheet_background)

    init {
        updateDimensions()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The badge is centered on the frame's bottom edge, so half of it hangs below the frame.
        // For example, a 100 px frame, 40 px badge and 10 px padding give 100 + 20 + 10 = 130 px.
        val desiredHeight = spriteHeightPx + cartoucheHeight / 2 + bottomPadding
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        )
    }

    fun draw(bitmap: Bitmap?, sourceRect: Rect, xPos: Int, label: String) {
        // Clamps the center so the whole frame stays inside the view. With width 1000 and sprite
        // width 200, xPos 50 becomes 100 and xPos 980 becomes 900.
        val destX = min(max(xPos, spriteWidthPx / 2), width - spriteWidthPx / 2)
        this.xPos = destX
        this.bitmap = bitmap
        this.sourceRect = sourceRect
        this.label = label
        destRect.set(
            destX - spriteWidthPx / 2,
            0,
            destX + spriteWidthPx / 2,
            spriteHeightPx
        )
        // The border extends borderWidth past the frame on every side, including above y 0.
        borderRect.set(
            destRect.left - borderWidth,
            destRect.top - borderWidth,
            destRect.right + borderWidth,
            destRect.bottom + borderWidth
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawImage(canvas)
        drawPosition(canvas)
    }

    private fun drawImage(canvas: Canvas) {
        // Without a bitmap, neither the frame nor the border is drawn, but drawPosition still
        // paints the badge and label.
        bitmap?.let {
            destRect.set(
                xPos - spriteWidthPx / 2,
                0,
                xPos + spriteWidthPx / 2,
                spriteHeightPx
            )
            canvas.drawBitmap(
                it,
                sourceRect,
                destRect,
                null
            )
            // Drawn after the bitmap so the border sits on top of the frame.
            borderDrawable?.bounds = borderRect
            borderDrawable?.draw(canvas)
        }
    }

    private fun drawPosition(canvas: Canvas) {
        positionDrawable?.setBounds(
            xPos - cartoucheWidth / 2,
            spriteHeightPx - cartoucheHeight / 2,
            xPos + cartoucheWidth / 2,
            spriteHeightPx + cartoucheHeight / 2
        )
        positionDrawable?.draw(canvas)
        label?.run {
            // The paint is center-aligned, so x is the text's center. Ascent is negative, so the
            // baseline sits half the ascent below the frame's bottom edge, which roughly centers
            // the glyphs on the badge.
            canvas.drawText(this, xPos.toFloat(), spriteHeightPx - (paint.ascent() / 2), paint)
        }
    }

    /**
     * Runs from init before any draw, so measuring and drawing always have loaded sizes. It also
     * rebuilds the badge drawable and the paint's size, color, alignment and font.
     */
    override fun updateDimensions() {
        spriteWidthPx = getDimen(R.dimen.ftv_player_live_preview_image_width)
        spriteHeightPx = getDimen(R.dimen.ftv_player_live_preview_image_height)
        cartoucheHeight = getDimen(R.dimen.ftv_player_spritesheet_position_bg_height)
        cartoucheWidth = getDimen(R.dimen.ftv_player_spritesheet_position_bg_width)
        bottomPadding = getDimen(R.dimen.ftv_player_spritesheet_padding_bottom)
        borderWidth = getDimen(R.dimen.ftv_player_live_preview_border_width)
        positionDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ftv_player_spritesheet_position_background
        )
        paint.textSize = getDimen(R.dimen.ftv_player_spritesheet_position_text).toFloat()
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(
            context,
            R.font.font_ftv_brown_bold
        )
    }
}
