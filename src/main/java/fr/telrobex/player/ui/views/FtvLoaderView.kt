/*
 * Inflates a layout of six dots and fades each one in on an endless loop, with start delays
 * staggered by a sixth of the 800 ms cycle so the fade travels from one dot to the next. The
 * animator set is built lazily the first time the view is attached to a window. It starts on
 * attach, and on detach it is cancelled and every dot is reset to transparent. Measuring keeps a
 * fixed width-to-height ratio whenever either dimension is exact, and the height wins when both
 * are.
 */
package fr.telrobex.player.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.ui.R

/**
 * Produces and displays an animated 6-dots loader
 */
class FtvLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val animatorSet: AnimatorSet by lazy { initAnimatorSet() }
    private val dot1: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot1) }
    private val dot2: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot2) }
    private val dot3: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot3) }
    private val dot4: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot4) }
    private val dot5: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot5) }
    private val dot6: View by lazy { findViewById<View>(R.id.ftv_player_loader_dot6) }
    /**
     * The timing curve rises fast and then falls slowly. From 0 to 0.25 it climbs linearly to 1 (4
     * * 0.25 = 1). After that it falls as 1 - 1.33 * input, so 0.5 gives about 0.335 and 1 gives
     * about -0.33. Each dot therefore peaks early in its cycle and then fades out.
     */
    private val interpolator = Interpolator { input ->
        if (input >= .25f) {
            1 - 1.33f * input
        } else {
            4 * input
        }
    }

    init {
        // Uses this view as the parent, so the dots become its children; the lazy findViewById
        // lookups above resolve only after this inflation.
        LayoutInflater.from(context).inflate(R.layout.ftv_loader_view, this)
    }

    /**
     * Height 100 exact gives width (100 * 0.8805461).toInt() = 88. Width 88 exact gives height (88
     * / 0.8805461).toInt() = 99, because the result is truncated. With neither dimension exact,
     * the default ConstraintLayout measuring applies and the ratio is not enforced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        when {
            heightMeasureSpecMode == MeasureSpec.EXACTLY -> {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                val width = (height * RATIO).toInt()
                setRatioDimensions(width, height)
            }
            widthMeasureSpecMode == MeasureSpec.EXACTLY -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height = (width / RATIO).toInt()
                setRatioDimensions(width, height)
            }
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Passes both sizes as EXACTLY specs straight to ConstraintLayout's onMeasure, so the children
     * are laid out inside the ratio box; the annotation silences the lint warning about calling
     * onMeasure directly.
     */
    @SuppressLint("WrongCall")
    private fun setRatioDimensions(width: Int, height: Int) {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first read of animatorSet runs initAnimatorSet, which in turn resolves the six dot
        // views.
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        // The animators are cancelled first so they cannot write alpha again after the reset. The
        // reset makes a reattached view start from invisible dots.
        animatorSet.cancel()
        dot1.alpha = ALPHA_0
        dot2.alpha = ALPHA_0
        dot3.alpha = ALPHA_0
        dot4.alpha = ALPHA_0
        dot5.alpha = ALPHA_0
        dot6.alpha = ALPHA_0
        super.onDetachedFromWindow()
    }

    private fun initAnimatorSet(): AnimatorSet {
        val alphaDot1 = ObjectAnimator.ofFloat(dot1, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)
        val alphaDot2 = ObjectAnimator.ofFloat(dot2, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)
        val alphaDot3 = ObjectAnimator.ofFloat(dot3, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)
        val alphaDot4 = ObjectAnimator.ofFloat(dot4, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)
        val alphaDot5 = ObjectAnimator.ofFloat(dot5, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)
        val alphaDot6 = ObjectAnimator.ofFloat(dot6, View.ALPHA, ALPHA_0, ALPHA_1)
            .setDuration(ANIMATION_DURATION_800)

        // With integer division the delays are 0, 133, 266, 400, 533 and 666 ms. They apply only
        // before the first run. Since every repeat lasts the same 800 ms, the offsets carry over
        // into each later cycle.
        alphaDot1.startDelay = 0
        alphaDot2.startDelay = 1 * ANIMATION_DURATION_800 / 6
        alphaDot3.startDelay = 2 * ANIMATION_DURATION_800 / 6
        alphaDot4.startDelay = 3 * ANIMATION_DURATION_800 / 6
        alphaDot5.startDelay = 4 * ANIMATION_DURATION_800 / 6
        alphaDot6.startDelay = 5 * ANIMATION_DURATION_800 / 6

        // Because every child repeats forever, the set never finishes on its own; only the cancel
        // in onDetachedFromWindow stops it.
        alphaDot1.repeatCount = ObjectAnimator.INFINITE
        alphaDot2.repeatCount = ObjectAnimator.INFINITE
        alphaDot3.repeatCount = ObjectAnimator.INFINITE
        alphaDot4.repeatCount = ObjectAnimator.INFINITE
        alphaDot5.repeatCount = ObjectAnimator.INFINITE
        alphaDot6.repeatCount = ObjectAnimator.INFINITE

        // play().with() starts all six animators together, so the stagger comes only from the
        // start delays. Setting the interpolator on the set passes it to each child animator.
        return AnimatorSet().apply {
            play(alphaDot1)
                .with(alphaDot2)
                .with(alphaDot3)
                .with(alphaDot4)
                .with(alphaDot5)
                .with(alphaDot6)
            this.interpolator = this@FtvLoaderView.interpolator
        }
    }

    companion object {
        private const val ALPHA_0 = 0f
        private const val ALPHA_1 = 1f
        private const val ANIMATION_DURATION_800 = 800L

        // Width / height ratio of the loader
        private const val RATIO: Float = 0.8805461f
    }
}
