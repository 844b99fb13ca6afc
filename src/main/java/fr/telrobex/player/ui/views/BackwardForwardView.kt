/*
 * Draws an image button that, on each animate call, briefly rotates its icon and cross-fades the
 * fixed "10" label into a signed jump label such as "+30". An ObjectAnimator drives the public
 * progress property from 0 to 940 over 940 ms, so progress tracks elapsed milliseconds. Each
 * progress change invalidates the view, and onDraw turns progress into a rotation during the first
 * 160 units and into alpha and vertical offset during the first 240. When the animation ends, a
 * listener resets progress and undoes any gesture scaling.
 */
package fr.telrobex.player.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R

class BackwardForwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATION_DURATION = 940
        private const val ALPHA_ANIM_DURATION = 240L
        private const val ROTATION_DURATION = 160L
        private const val INITIAL_SCALE = 1f

        private const val JUMP_SEC = 10
        private const val BUTTON_TEXT = "$JUMP_SEC"
        private const val PLUS_SIGN = "+"
        private const val ROTATION_ANIM_ANGLE = 45f
        private const val SCALE_DURING_ANIM = 1.5f
        private const val TRANSLATION_START_VALUE = 90
        private const val HEXA_255 = 255
    }

    // Public so that the ObjectAnimator can set it by reflection
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var running = false
    private var text: String? = null
    var clockwise = true
    /**
     * Refreshed in onConfigurationChanged because the resource value can differ between
     * configurations.
     */
    private var isLandscapePhone = resources.getBoolean(R.bool.ftv_player_backward_outside_should_scale)
    private val paint =
        Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            flags = Paint.ANTI_ALIAS_FLAG
            textSize = getDimen(R.dimen.ftv_player_backward_forward_text).toFloat()
            typeface = ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold)
        }

    private val rect = Rect()

    /**
     * Stays at -1 until the first draw computes it, so the baseline is measured only once.
     */
    private var textY = -1f

    private fun calcTextY(canvas: Canvas?, paint: Paint) {
        if (textY > -1f) return

        canvas?.getClipBounds(rect)
        val cHeight = rect.height()
        // Measures the two characters of "10". For example, a clip height of 100 with text bounds
        // of height 20 and bottom 0 gives textY = 50 + 10 - 0 = 60.
        paint.getTextBounds(BUTTON_TEXT, 0, 2, rect)
        // Compute a baseline to make the text vertically centered
        textY = cHeight / 2f + rect.height() / 2f - rect.bottom
    }

    /**
     * The property name must match the public progress setter, which the animator finds by
     * reflection.
     */
    private val animator = ObjectAnimator.ofInt(this, "progress", 0, ANIMATION_DURATION).apply {
        duration = ANIMATION_DURATION.toLong()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.save()
        // Rotates only the icon drawn by super.onDraw; the restore keeps the labels upright.
        canvas?.rotate(getRotationValue(progress), measuredWidth / 2f, measuredHeight / 2f)
        super.onDraw(canvas)
        canvas?.restore()

        // When idle, "10" fades from 255 to 0 as progress goes from 0 to 240. A restart during a
        // running animation hides it at once.
        paint.alpha = if (running) 0 else getValue(progress, HEXA_255, 0)
        calcTextY(canvas, paint)
        canvas?.drawText(BUTTON_TEXT, width / 2f, textY, paint)

        text?.let {
            // The count label fades in while its baseline slides from 90 px to 0.
            paint.alpha = if (!running) getValue(progress, 0, HEXA_255) else HEXA_255
            canvas?.drawText(
                it,
                measuredWidth / 2f,
                if (running) 0f else getValue(progress, TRANSLATION_START_VALUE, 0).toFloat(),
                paint
            )
        }
    }

    fun animate(count: Int, fromGesture: Boolean = false) {
        if (shouldScaleDuringAnim(fromGesture)) {
            scaleX = SCALE_DURING_ANIM
            scaleY = SCALE_DURING_ANIM
        }
        text = getCountText(count)
        // Is true only when a previous animation is still playing, and then onDraw skips the fade
        // and slide.
        running = animator.isRunning
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    running = false
                    progress = 0
                    if (shouldScaleDuringAnim(fromGesture)) {
                        scaleX = INITIAL_SCALE
                        scaleY = INITIAL_SCALE
                    }
                }
            }
        )
        animator.start()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        isLandscapePhone = resources.getBoolean(R.bool.ftv_player_backward_outside_should_scale)
    }

    private fun getCountText(count : Int) : String {
        // A count of 3 gives "+30", -2 gives "-20", and 0 gives "+0".
        return if (count < 0) "${count*JUMP_SEC}" else "$PLUS_SIGN${count*JUMP_SEC}"
    }

    private fun getRotationValue(value: Int): Float {
        // Past 160 the angle snaps back to 0. At progress 80 and clockwise, 45 * 80 / 160 = 22.5
        // degrees; counter-clockwise gives -22.5.
        if (value > ROTATION_DURATION) return 0f
        return ROTATION_ANIM_ANGLE * (if (clockwise) 1 else -1) * value / ROTATION_DURATION
    }

    private fun getValue(value: Int, from: Int, to: Int): Int {
        // Uses integer arithmetic, so results truncate. Fading 255 to 0 at value 120 gives 255 +
        // (-255 * 120) / 240 = 255 - 127 = 128.
        if (value > ALPHA_ANIM_DURATION) return to
        return from + (to - from) * value / ALPHA_ANIM_DURATION.toInt()
    }

    private fun shouldScaleDuringAnim(fromGesture: Boolean): Boolean {
        return fromGesture && isLandscapePhone
    }
}
