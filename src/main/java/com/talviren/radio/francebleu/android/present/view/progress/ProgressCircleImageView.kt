/*
 * Wraps an inner circular image button and an overlaid progress image into one compound view whose
 * look comes from the ProgressCircleImageView styleable attributes. Padding, tags and content
 * description are passed through to the inner button, and clicks on that button fire this view's
 * own click listener. startProgress and stopProgress switch the inner button between the normal
 * and progress backgrounds and start or clear an indeterminate spinner. An AtomicBoolean flag
 * makes repeated start or stop calls do nothing until the other call has run. The image and tint
 * caches skip redundant redraws.
 */
package com.talviren.radio.francebleu.android.present.view.progress

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ViewProgressCircleButtonBinding
import com.talviren.radio.francebleu.android.present.util.AnimatedVectorDrawableUtils
import java.util.concurrent.atomic.AtomicBoolean

class ProgressCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Tells startProgress and stopProgress which state is active, so each acts only on a real
     * change of state.
     */
    private val isProgressRunning = AtomicBoolean(false)
    private val binding = ViewProgressCircleButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The normal background, which stopProgress restores.
     */
    private var backgroundResource = 0
    private var progressColor = 0
    /**
     * Stays 0 when the attribute is absent, and setBackground ignores 0, so startProgress then
     * leaves the normal background in place.
     */
    private var progressBackgroundResource = 0

    /**
     * Holds the last type and tint passed to setImageType, so an identical call can return early.
     */
    private var imageType: Enum<*>? = null
    private var imageTintColor = 0

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressCircleImageView,
            0,
            0
        ).apply {
            try {
                // DEFAULT_BACKGROUND_COLOR is a drawable resource id, used here as the fallback
                // resource.
                backgroundResource = getResourceId(
                    R.styleable.ProgressCircleImageView_pciv_background,
                    DEFAULT_BACKGROUND_COLOR
                )
                progressBackgroundResource = getResourceId(
                    R.styleable.ProgressCircleImageView_pciv_progressBackground,
                    0
                )
                setBackground(backgroundResource)
                // progressColor starts at 0, so a transparent attribute value (0) hits the
                // equality check and is never applied; the white default always is.
                setProgressColor(
                    getColor(
                        R.styleable.ProgressCircleImageView_pciv_progressColor,
                        DEFAULT_PROGRESS_COLOR
                    )
                )
                getResourceId(
                    R.styleable.ProgressCircleImageView_pciv_src,
                    0
                ).takeIf { it != 0 }?.let { binding.viewProgressCircleButtonCircle.setImageResource(it) }

                // The fallback is 8dp converted to pixels for the current density, for example
                // 16px when the density is 2.0. setPadding then applies it to the inner button,
                // not to this layout.
                getDimensionPixelSize(
                    R.styleable.ProgressCircleImageView_pciv_padding,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_PADDING_DP.toFloat(),
                        this@ProgressCircleImageView.resources.displayMetrics
                    ).toInt()
                ).let { setPadding(it, it, it, it) }
            } finally {
                // TypedArray must be recycled even if reading an attribute throws.
                recycle()
            }
        }

        // Clicks on the inner button are forwarded to this view's own listener
        binding.viewProgressCircleButtonCircle.setOnClickListener { performClick() }

        // A description set from XML during base construction is moved to the inner button.
        super.getContentDescription()?.let { setContentDescription(it); super.setContentDescription(null) }
    }

    /**
     * Padding is redirected to the inner button, so this layout itself never gets padding through
     * this method.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.viewProgressCircleButtonCircle.setPadding(left, top, right, bottom)
    }

    /**
     * Tags live only on the inner button; both getTag overrides read them back from there.
     */
    override fun setTag(tag: Any?) {
        binding.viewProgressCircleButtonCircle.tag = tag
    }

    override fun setTag(key: Int, tag: Any?) {
        binding.viewProgressCircleButtonCircle.setTag(key, tag)
    }

    override fun getTag(key: Int): Any? = binding.viewProgressCircleButtonCircle.getTag(key)

    override fun getTag(): Any? = binding.viewProgressCircleButtonCircle.tag

    /**
     * The null check only matters during super construction, when a description from XML is kept
     * on this view until init moves it.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun setContentDescription(contentDescription: CharSequence?) {
        // The base View constructor calls this before binding is assigned.
        if (binding == null) return super.setContentDescription(contentDescription)
        binding.viewProgressCircleButtonCircle.contentDescription = contentDescription
    }

    /**
     * Equal colours return early, so the tint call runs only when the value actually changes.
     */
    fun setProgressColor(@ColorInt color: Int) {
        if (progressColor == color) return
        progressColor = color
        AnimatedVectorDrawableUtils.setTintColor(binding.viewProgressCircleButtonProgress, color)
    }

    /**
     * 0 means "no resource" and leaves the current background untouched.
     */
    fun setBackground(@DrawableRes resource: Int) {
        if (resource == 0) return
        binding.viewProgressCircleButtonCircle.setBackgroundResource(resource)
    }

    /**
     * Both the enum value and the tint must match the cached pair to skip the call.
     */
    fun setImageType(type: Enum<*>, @ColorInt tintColor: Int) {
        if (imageType == type && imageTintColor == tintColor) return
        imageType = type
        imageTintColor = tintColor
        EasyAnimatedVectorDrawable.setImageType(binding.viewProgressCircleButtonCircle, type, tintColor)
    }

    /**
     * Reading the flag and then setting it are separate steps, so the early return only prevents a
     * restart within a single thread of calls.
     */
    fun startProgress() {
        if (isProgressRunning.get()) return
        setBackground(progressBackgroundResource)
        isProgressRunning.set(true)
        // A fresh drawable is loaded on each start, which is why the stored progressColor is
        // applied again on the next line.
        binding.viewProgressCircleButtonProgress.setImageResource(R.drawable.avd_circle_indeterminate_progress_bar)
        binding.viewProgressCircleButtonProgress.apply {
            AnimatedVectorDrawableUtils.setTintColor(this, progressColor)
            AnimatedVectorDrawableUtils.startAnimation(this)
        }
    }

    /**
     * The normal background is restored before the spinner is stopped, and clearing the drawable
     * leaves the progress view empty.
     */
    fun stopProgress() {
        if (!isProgressRunning.get()) return
        setBackground(backgroundResource)
        isProgressRunning.set(false)
        AnimatedVectorDrawableUtils.stopAnimation(binding.viewProgressCircleButtonProgress)
        binding.viewProgressCircleButtonProgress.setImageDrawable(null)
    }

    companion object {
        private const val DEFAULT_PROGRESS_COLOR = Color.WHITE
        private val DEFAULT_BACKGROUND_COLOR = R.drawable.background_progress_circle_button
        private const val DEFAULT_PADDING_DP = 8
    }
}
