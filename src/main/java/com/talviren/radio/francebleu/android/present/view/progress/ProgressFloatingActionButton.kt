/*
 * Combines a floating action button with an overlaid progress image into one compound view,
 * configured from the ProgressFloatingActionButton styleable colours. Background colour changes
 * are applied as the button's background tint rather than to this layout, and startProgress and
 * stopProgress swap between the progress and normal colours while loading or clearing an
 * indeterminate spinner. Clicks, keyed tags and content description are routed to the inner
 * button. show and hide fade the whole view's alpha in or out.
 */
package com.talviren.radio.francebleu.android.present.view.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ViewProgressFloatingActionButtonBinding
import com.talviren.radio.francebleu.android.present.util.AnimatedVectorDrawableUtils

class ProgressFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProgressFloatingActionButtonBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Both background colours fall back to white when the attributes are missing.
     */
    private var backgroundColor = 0
    private var progressColor = 0
    private var progressBackgroundColor = 0

    private var imageType: Enum<*>? = null
    private var imageTintColor = 0

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressFloatingActionButton,
            0,
            0
        ).apply {
            try {
                backgroundColor = getColor(
                    R.styleable.ProgressFloatingActionButton_pfab_backgroundColor,
                    DEFAULT_BACKGROUND_COLOR
                )
                progressBackgroundColor = getColor(
                    R.styleable.ProgressFloatingActionButton_pfab_progressBackgroundColor,
                    DEFAULT_BACKGROUND_COLOR
                )
                setBackgroundColor(backgroundColor)
                // progressColor starts at 0, so only a non-zero attribute value gets past
                // setProgressColor's equality check; the black default always does.
                setProgressColor(
                    getColor(
                        R.styleable.ProgressFloatingActionButton_pfab_progressColor,
                        DEFAULT_PROGRESS_COLOR
                    )
                )
            } finally {
                // Recycling in finally releases the TypedArray even when reading an attribute
                // fails.
                recycle()
            }
        }

        // Clicks on the inner button are forwarded to this view's own listener
        binding.viewProgressFloatingActionButtonFab.setOnClickListener { performClick() }

        // A description set from XML during base construction is moved to the inner button.
        super.getContentDescription()?.let { setContentDescription(it); super.setContentDescription(null) }
    }

    /**
     * The plain tag is stored on both views, and since getTag() is not overridden it is read back
     * from this layout.
     */
    override fun setTag(tag: Any) {
        super.setTag(tag)
        binding.viewProgressFloatingActionButtonFab.tag = tag
    }

    /**
     * Keyed tags are stored only on the inner button, matching getTag(key) below.
     */
    override fun setTag(key: Int, tag: Any) {
        binding.viewProgressFloatingActionButtonFab.setTag(key, tag)
    }

    override fun getTag(key: Int): Any? = binding.viewProgressFloatingActionButtonFab.getTag(key)

    fun setProgressColor(@ColorInt color: Int) {
        if (progressColor == color) return
        progressColor = color
        AnimatedVectorDrawableUtils.setTintColor(binding.viewProgressFloatingActionButtonProgress, color)
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun setContentDescription(contentDescription: CharSequence?) {
        // Called from the base view constructor before binding is assigned.
        val fab = binding?.viewProgressFloatingActionButtonFab
        // A null fab means the base constructor is still running, so the description stays on this
        // layout until init moves it.
        if (fab == null) super.setContentDescription(contentDescription)
        else fab.contentDescription = contentDescription
    }

    /**
     * Overriding this also reroutes the init call and every progress toggle, so this layout's own
     * background is never changed here.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        binding.viewProgressFloatingActionButtonFab.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * The call is skipped only when both the type and the tint match the last applied pair.
     */
    fun setImageType(type: Enum<*>, @ColorInt tintColor: Int) {
        if (imageType == type && imageTintColor == tintColor) return
        imageType = type
        imageTintColor = tintColor
        EasyAnimatedVectorDrawable.setImageType(binding.viewProgressFloatingActionButtonFab, type, tintColor)
    }

    /**
     * There is no running-state guard, so each call reloads the drawable and restarts the
     * animation.
     */
    fun startProgress() {
        setBackgroundColor(progressBackgroundColor)
        binding.viewProgressFloatingActionButtonProgress.apply {
            setImageResource(R.drawable.avd_circle_indeterminate_progress_bar)
            AnimatedVectorDrawableUtils.setTintColor(this, progressColor)
            AnimatedVectorDrawableUtils.startAnimation(this)
        }
    }

    /**
     * Runs unconditionally, so calling it while idle just reapplies the normal colour and clears
     * an already empty progress view.
     */
    fun stopProgress() {
        setBackgroundColor(backgroundColor)
        AnimatedVectorDrawableUtils.stopAnimation(binding.viewProgressFloatingActionButtonProgress)
        binding.viewProgressFloatingActionButtonProgress.setImageDrawable(null)
    }

    /**
     * Alpha is set to 0 before the fade starts, so the view fades in from fully transparent; a
     * null listener clears any listener left on the animator.
     */
    fun show() {
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        alpha = 0.0f
        animate().alpha(1.0f).setListener(null)
    }

    /**
     * Visibility becomes GONE at once, before the alpha animation toward 0 starts.
     */
    fun hide() {
        if (visibility == GONE) return
        visibility = GONE
        alpha = 1.0f
        animate().alpha(0.0f).setListener(null)
    }

    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = android.graphics.Color.WHITE
        private const val DEFAULT_PROGRESS_COLOR = android.graphics.Color.BLACK
    }
}
