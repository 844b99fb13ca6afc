/*
 * An abstract ConstraintLayout that draws a progress ring over its children and keeps two child
 * views: circleView, whose image type and tint this class sets, and loadingImageView, which shows
 * an indeterminate animation while loading. onMeasure sizes the ring from the measured width, and
 * dispatchDraw draws it unless loading, disabled or progressMax is 0. The progress, progressMax
 * and progressReversed setters redraw and then re-run the open background-color setters and the
 * tint setters with their stored values, so tint and any overridden color logic follow the new
 * state. Both lateinit views must be assigned before measuring, tag access or image calls. All
 * background APIs are disabled, and tags are forwarded to circleView.
 */
package com.talviren.progresscirclebutton

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.progresscirclebutton.utils.AnimatedVectorDrawableUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Circle button type of view.
 * It can display a progress around itself, loading state or custom drawables
 */
abstract class ProgressButton<T : ImageView>
/**
 * Generates the Java constructor overloads with one, two and three parameters, which View
 * inflation needs.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Removed from each side of the width before the stroke is scaled and the ring is inset,
         * but only when circleView is a FloatingActionButton using compat padding.
         */
        private const val DEFAULT_FAB_COMPAT_PADDING_DP: Float = 12f
        /**
         * Reference size for stroke scaling: the stroke is 3dp at 56dp width and grows in
         * proportion, so a 112dp-wide view gets a 6dp stroke.
         */
        private const val DEFAULT_VIEW_SIZE_DP = 56f

        // region Default data
        const val DEFAULT_PROGRESS = 0
        /**
         * Only used when progressMax is given a negative value; the field itself starts at 0.
         */
        const val DEFAULT_PROGRESS_MAX = 100
        private const val DEFAULT_PROGRESS_STROKE_WIDTH_DP = 3f
        const val DEFAULT_PROGRESS_COLOR = Color.BLACK
        const val DEFAULT_PROGRESS_BACKGROUND_COLOR = Color.TRANSPARENT
        const val DEFAULT_IMAGE_TINT_COLOR_WITH_PROGRESS = Color.BLACK
        const val DEFAULT_IMAGE_TINT_COLOR_WITHOUT_PROGRESS = Color.BLACK
        /**
         * Typed as Enum<*> to match setImageType, getImageType and both click callbacks.
         */
        val TYPE_PLAY: Enum<*> = EasyAnimatedVectorDrawable.Type.PLAY
        val TYPE_PAUSE: Enum<*> = EasyAnimatedVectorDrawable.Type.PAUSE
        val TYPE_STOP: Enum<*> = EasyAnimatedVectorDrawable.Type.STOP

        const val DEFAULT_LOADING_COLOR = Color.BLACK
        const val DEFAULT_BACKGROUND_COLOR_WITHOUT_PROGRESS = Color.WHITE
        const val DEFAULT_BACKGROUND_COLOR_WITH_PROGRESS = Color.WHITE
        const val DEFAULT_BACKGROUND_COLOR_DURING_LOADING = Color.WHITE
        // endregion
    }

    protected lateinit var circleView: T

    /**
     * The base setters only store these three colors; they are re-applied through the open setters
     * on progress, max, reversed and loading changes.
     */
    @ColorInt
    private var backgroundColorWithoutProgress = 0

    @ColorInt
    private var backgroundColorWithProgress = 0

    @ColorInt
    private var backgroundColorDuringLoading = 0

    /**
     * Null until setImageType is first called; clicks are not delivered while it is null.
     */
    private var imageType: Enum<*>? = null

    @ColorInt
    private var imageTintColorWithProgress = 0

    @ColorInt
    private var imageTintColorWithoutProgress = 0

    // Progress
    var progress = DEFAULT_PROGRESS
        set(value) {
            // Negative values become 0; values above progressMax are kept and clamped only when
            // drawing. Re-applying the tints switches circleView's tint when progress crosses 0,
            // e.g. 0 to 5 moves from the without-progress tint to the with-progress tint.
            field = if (value < 0) DEFAULT_PROGRESS else value
            invalidate()
            setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
            setBackgroundColorWithProgress(backgroundColorWithProgress)
            setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
            setImageTintColorWithProgress(imageTintColorWithProgress)
        }
    /**
     * Starts at 0, which hides the ring until a positive maximum is set.
     */
    var progressMax = 0
        set(value) {
            // Negative values become 100, while 0 is kept and hides the ring.
            field = if (value < 0) DEFAULT_PROGRESS_MAX else value
            invalidate()
            setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
            setBackgroundColorWithProgress(backgroundColorWithProgress)
            setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
            setImageTintColorWithProgress(imageTintColorWithProgress)
        }
    var progressReversed = false
        set(value) {
            field = value
            invalidate()
            setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
            setBackgroundColorWithProgress(backgroundColorWithProgress)
            setImageTintColorWithoutProgress(imageTintColorWithoutProgress)
            setImageTintColorWithProgress(imageTintColorWithProgress)
        }
    /**
     * Read by dispatchDraw and by the loading and enable methods; startLoading and stopLoading use
     * it to ignore repeated calls.
     */
    private val isLoading = AtomicBoolean(false)
    private val isProgressEnabled = AtomicBoolean(true)

    /**
     * setProgressColor returns early when the color equals the stored value, so passing 0 before
     * any other color leaves the paint unchanged.
     */
    @ColorInt
    private var progressColor = 0

    /**
     * Starts transparent, so the background ring is skipped until another color is set.
     */
    @ColorInt
    private var progressBackgroundColor = DEFAULT_PROGRESS_BACKGROUND_COLOR

    /**
     * Stays 0 until setLoadingColor gets a non-zero color, because that method ignores 0.
     */
    @ColorInt
    private var loadingColor = 0

    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        isDither = true
        strokeJoin = Paint.Join.ROUND
        // BUTT caps end the arc exactly at its sweep angle instead of extending past it.
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    private val progressBackgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    /**
     * Recomputed on every measure and shared by the background ring and the progress arc.
     */
    private val progressRectF = RectF()

    protected lateinit var loadingImageView: AppCompatImageView

    // region Layout stuff
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Progress circle stuff
        val fabCompatPadding = if (circleView is FloatingActionButton && (circleView as FloatingActionButton).useCompatPadding) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_FAB_COMPAT_PADDING_DP,
                resources.displayMetrics
            )
        } else {
            0f
        }

        val defaultSizeDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_VIEW_SIZE_DP,
            resources.displayMetrics
        )
        val defaultProgressStrokeWidthDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_PROGRESS_STROKE_WIDTH_DP,
            resources.displayMetrics
        )

        // Example at density 3: width 168px with a 168px default size and a 9px default stroke
        // gives 168*9/168 = 9px. With 36px compat padding it gives (168-72)*9/168 ≈ 5.14px.
        val strokeWidth = (this.measuredWidth.toFloat() - 2 * fabCompatPadding) * defaultProgressStrokeWidthDp / defaultSizeDp
        progressPaint.strokeWidth = strokeWidth
        progressBackgroundPaint.strokeWidth = strokeWidth

        // Insetting by half the stroke keeps the whole stroke inside the bounds. When height
        // exceeds width, top is shifted so a square ring is centered vertically, e.g. 168x200 with
        // a 9px stroke gives the box (4.5, 20.5, 163.5, 179.5).
        val left = strokeWidth / 2 + fabCompatPadding
        val top = left + (this.measuredHeight.toFloat() - this.measuredWidth.toFloat()) / 2
        val right = this.measuredWidth.toFloat() - left
        val bottom = this.measuredHeight.toFloat() - top
        progressRectF.set(left, top, right, bottom)

        // Pad the loading image by the FAB compat padding
        val paddingDp = fabCompatPadding.toInt()
        // The pixel padding is truncated to an int.
        loadingImageView.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
    }
    // endregion

    override fun dispatchDraw(canvas: Canvas?) {
        // Children are drawn first, so the ring is painted over them.
        super.dispatchDraw(canvas)

        // The progressMax check also prevents the division by zero in the angle below.
        if (isLoading() || !isProgressEnabled() || progressMax == 0) {
            // Don't draw the progress if have not progress, if is loading or if progress is disabled
            return
        }

        // Draw the progress background
        if (progressBackgroundColor != Color.TRANSPARENT) {
            // A full 360-degree sweep draws the ring's track under the progress arc.
            canvas?.drawArc(progressRectF, 0f, 360f, false, progressBackgroundPaint)
        }

        // Draw the progress arc
        val progressAngle = if (progressReversed) {
            -(360f - (Math.min(progress, progressMax) * 360f / progressMax))
        } else {
            Math.min(progress, progressMax) * 360f / progressMax
        }
        // The arc starts at the top (-90 degrees). Normally 25 of 100 sweeps 90 degrees clockwise.
        // When reversed the sweep is -(360-90) = -270, i.e. the remaining part drawn
        // counterclockwise, so progress 0 draws a full ring and progress at max draws nothing.
        canvas?.drawArc(progressRectF, -90f, progressAngle, false, progressPaint)
    }

    /**
     * Every background getter and setter below is overridden to return null or 0 or to do nothing,
     * so this layout never holds its own background or tint.
     */
    override fun getBackground(): Drawable? = null

    override fun setBackground(background: Drawable?) = Unit

    override fun setBackgroundColor(color: Int) = Unit

    override fun setBackgroundResource(resid: Int) = Unit

    @SuppressLint("NewApi")
    override fun getBackgroundTintList(): ColorStateList? = null

    @SuppressLint("NewApi")
    override fun setBackgroundTintList(tint: ColorStateList?) = Unit

    @SuppressLint("NewApi")
    override fun getBackgroundTintMode(): PorterDuff.Mode? = null

    @SuppressLint("NewApi")
    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) = Unit

    @Deprecated("Ugly old API. Specifies the drawable to use as the background, optionally tinted with the specified color.")
    override fun getDrawingCacheBackgroundColor(): Int = 0

    @Deprecated("Ugly old API. Specifies the drawable to use as the background, optionally tinted with the specified color.")
    override fun setDrawingCacheBackgroundColor(color: Int) {
        // don't perform background operations on this view;
        // do not apply set any default color
    }

    @Deprecated("Ugly old API. Specifies the drawable to use as the background, optionally tinted with the specified color.")
    override fun setBackgroundDrawable(background: Drawable?) = Unit

    /** Stores the tag on the circle view */
    override fun setTag(tag: Any?) {
        // Tags live on circleView, so both the getters and setters need circleView to be
        // initialized.
        circleView.tag = tag
    }

    /** Stores the keyed tag on the circle view */
    override fun setTag(key: Int, tag: Any?) {
        circleView.setTag(key, tag)
    }

    /** Reads the keyed tag from the circle view */
    override fun getTag(key: Int): Any? = circleView.getTag(key)

    /** Reads the tag from the circle view */
    override fun getTag(): Any? = circleView.tag

    // region public methods
    open fun setBackgroundColorWithoutProgress(@ColorInt color: Int) {
        // The base implementation only stores the color.
        backgroundColorWithoutProgress = color
    }

    open fun setBackgroundColorWithProgress(@ColorInt color: Int) {
        backgroundColorWithProgress = color
    }

    open fun setBackgroundColorDuringLoading(@ColorInt color: Int) {
        backgroundColorDuringLoading = color
    }

    /** @see ProgressButton.OnClickListener */
    fun setOnClickListener(listener: ProgressButton.OnClickListener?) {
        // Wraps the listener in a View.OnClickListener; a click is forwarded only when the clicked
        // view is a ProgressButton with a non-null imageType. A null listener clears the click
        // listener.
        listener?.let { l ->
            setOnClickListener { v ->
                (v as? ProgressButton<*>)?.let { progressButton ->
                    progressButton.imageType?.let { imageType ->
                        l.onClick(progressButton, imageType)
                    }
                }
            }
        } ?: run {
            // The cast selects the View.OnClickListener overload instead of recursing into this
            // one.
            setOnClickListener(null as View.OnClickListener?)
        }
    }

    /** @see ProgressButton.OnClickListener */
    fun setOnClickListener(block: ((ProgressButton<*>, Enum<*>) -> Unit)?) {
        // Same wrapping as the interface variant, for a Kotlin lambda.
        block?.let {
            setOnClickListener { v ->
                (v as? ProgressButton<*>)?.let { progressButton ->
                    progressButton.imageType?.let { imageType ->
                        block(progressButton, imageType)
                    }
                }
            }
        } ?: run {
            setOnClickListener(null as View.OnClickListener?)
        }
    }

    fun setProgressColor(@ColorInt color: Int) {
        // An unchanged color skips the paint update and redraw.
        if (progressColor == color) return

        progressColor = color
        progressPaint.color = color
        this.invalidate()
    }

    fun setProgressBackgroundColor(@ColorInt color: Int) {
        if (progressBackgroundColor == color) return

        progressBackgroundColor = color
        progressBackgroundPaint.color = color
        this.invalidate()
    }

    /**
     * Always redraws, even when the value is unchanged.
     */
    fun setProgressEnabled(progressEnabled: Boolean) {
        this.isProgressEnabled.set(progressEnabled)
        this.invalidate()
    }

    fun isProgressEnabled(): Boolean = isProgressEnabled.get()

    fun setImageType(type: Enum<*>) {
        // Re-setting the same type returns without re-applying the image or tint. In edit mode the
        // type is stored but circleView is not updated. The tint is chosen by progress > 0.
        if (imageType == type) return

        imageType = type
        if (!isInEditMode) {
            EasyAnimatedVectorDrawable.setImageType(
                circleView,
                type,
                if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress
            )
        }
    }

    fun getImageType(): Enum<*>? = imageType

    fun setImageTintColorWithoutProgress(@ColorInt color: Int) {
        // Re-applies the current image type with whichever tint the current progress selects; it
        // only stores the color while no type is set.
        imageTintColorWithoutProgress = color
        imageType?.let { type ->
            EasyAnimatedVectorDrawable.setImageType(
                circleView,
                type,
                if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress
            )
        }
    }

    fun setImageTintColorWithProgress(@ColorInt color: Int) {
        imageTintColorWithProgress = color
        imageType?.let { type ->
            EasyAnimatedVectorDrawable.setImageType(
                circleView,
                type,
                if (progress > 0) imageTintColorWithProgress else imageTintColorWithoutProgress
            )
        }
    }

    fun setLoadingColor(@ColorInt color: Int) {
        // 0 is ignored, so Color.TRANSPARENT cannot be set here. When not loading, the color is
        // only stored and startLoading applies it later.
        if (color == 0) return

        loadingColor = color
        if (isLoading()) {
            AnimatedVectorDrawableUtils.setTintColor(loadingImageView, color)
        }
    }

    /**
     * The flag is set first so that setLoadingColor's isLoading check passes and dispatchDraw
     * hides the ring. The drawable is assigned before the tint and start calls act on
     * loadingImageView.
     */
    fun startLoading() {
        if (isLoading.get()) return

        isLoading.set(true)
        setBackgroundColorDuringLoading(backgroundColorDuringLoading)
        loadingImageView.setImageResource(R.drawable.pcb_avd_circle_indeterminate_progress_bar)
        setLoadingColor(loadingColor)
        AnimatedVectorDrawableUtils.startAnimation(loadingImageView)
    }

    /**
     * Clearing the flag lets the ring draw again. The background colors are re-applied through the
     * open setters, and clearing the drawable removes the spinner.
     */
    fun stopLoading() {
        if (!isLoading.get()) return

        isLoading.set(false)
        setBackgroundColorWithoutProgress(backgroundColorWithoutProgress)
        setBackgroundColorWithProgress(backgroundColorWithProgress)
        AnimatedVectorDrawableUtils.stopAnimation(loadingImageView)
        loadingImageView.setImageDrawable(null)
    }

    fun isLoading(): Boolean = isLoading.get()
    // endregion

    // region inner classes/interfaces
    /** View.OnClickListener like interface, to be used with [setOnClickListener] method in order to get the current image type */
    interface OnClickListener {
        // Called with the clicked button and its current image type, which is never null here.
        fun onClick(button: ProgressButton<*>, type: Enum<*>)
    }
    // endregion
}
