/*
 * Draws highlight pins along a timeshift seek bar and shows a preview tile (image, titles, play
 * overlay) for the highlight under the user's drag or tap. The caller must call init, which sets
 * the listener and inflates the layout, and supply the seek bar through setSeekbar.
 * updateHighlightList or setSeekbar starts a posted layout pass that places pins from a reusable
 * pool and reports the kept highlights to the listener. onProgressChanged and pin clicks then move
 * pins, scale the selected one and position the tile. movePins and showHighlightTile read the
 * lateinit seekBar, so they must not run before setSeekbar.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TilesUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList

@InternalApi
open class HighlightView : ConstraintLayout {

    /**
     * Views below stay null until inflate succeeds in landscape fullscreen, so every access goes
     * through safe calls.
     */
    private var imageView: ShapeableImageView? = null

    private var titleView: TextView? = null

    private var subtitleView: TextView? = null

    private var playLayout: TextView? = null

    private var highlightLabel: TextView? = null

    protected var highlightGroup: Group? = null

    protected lateinit var seekBar: TimeshiftSeekbar

    protected var listener: Listener? = null

    protected open val pinSelectedScale = 1.2f

    protected open val pinUnselectedScale = 1f

    /**
     * Preview size in pixels, read at inflation; while either is zero, the pin pass skips Picasso
     * precaching.
     */
    private var imageWidth = 0

    private var imageHeight = 0

    /**
     * Last duration passed to onProgressChanged; showHighlightTile falls back to seekBar.max while
     * it is zero.
     */
    private var videoDuration = 0

    private var pinHeightMargin = 0

    private var seekbarThumbSize = 0

    private val highlightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_highlight)

    /**
     * Zero when the drawable is missing, which removes the half-width centering offset from pin
     * positions.
     */
    protected val highlightDrawableWidth: Int by lazy {
        highlightDrawable?.intrinsicWidth ?: 0
    }

    /**
     * Pool of pin views that is never shrunk: a disabled pin is free and is reused before a new
     * one is created.
     */
    protected val highlightPins = arrayListOf<ImageView>()

    /**
     * Stays true until a pin pass iterates at least one highlight, so setSeekbar reruns the pass
     * when an earlier one could not place pins.
     */
    private var processLater = false

    /**
     * Generation counter compared inside the posted pass to discard stale passes.
     */
    private var pinPassId = 0

    private var highlightList: HighlightList? = null

    val highlightListFiltered = mutableListOf<Highlight>()

    /**
     * Null when the list is null; passed to every time-before-program calculation.
     */
    private var serverDelay: Long? = 0L

    /**
     * Last highlight whose tile was shown; read when the play overlay is clicked.
     */
    internal var selectedHighlight: Highlight? = null

    /**
     * Horizontal space of your controller before/after your timeline
     */
    protected var controllerHorizontalSpace = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Vertical margin added to the pin offset computed in getPinYTranslation.
        pinHeightMargin =
            context.resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_pin_height_margin)
        controllerHorizontalSpace =
            resources.getDimensionPixelSize(R.dimen.ftv_player_controller_horizontal_space)
    }

    /**
     * You have to call this method to init HighlightView.
     * A listener is required to propagate to the controller the selected highlight
     */
    fun init(listener: Listener, displayMode: DisplayMode) {
        this.listener = listener

        inflate(displayMode)
    }

    /**
     * Inflate this HighlightView if the device is in landscape mode and the display mode is fullscreen.
     * Else this view will be hidden
     */
    protected open fun inflate(displayMode: DisplayMode) {
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        if (!canBeShown(displayMode)) {
            visibility = View.INVISIBLE
            return
        }
        visibility = View.VISIBLE

        // Already inflated, for example on a later configuration or display mode change, so
        // children and cached views are not added twice.
        if (childCount > 0) {
            return
        }

        LayoutInflater.from(context).inflate(R.layout.ftv_player_higlights_view, this)

        imageView = findViewById(R.id.ftv_player_highlight_preview_image)
        titleView = findViewById(R.id.ftv_player_highlight_preview_title)
        subtitleView = findViewById(R.id.ftv_player_highlight_preview_subtitle)
        playLayout = findViewById(R.id.ftv_player_highlight_overlay_textview)
        highlightLabel = findViewById(R.id.ftv_player_highlight_label)
        highlightGroup = findViewById(R.id.ftv_player_highlight_group)
        imageWidth = resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_preview_image_width)
        imageHeight = resources.getDimensionPixelSize(R.dimen.ftv_player_highlight_preview_image_height)

        seekbarThumbSize = context.resources.getDimensionPixelSize(R.dimen.ftv_player_seekbar_thumb_big_size)

        // Clicking the overlay reports the current selection and then hides the tile and overlay.
        playLayout?.setOnClickListener {
            selectedHighlight?.let { listener?.onHighlightTileClicked(it) }
            hide()
        }
    }

    fun onStopTrackingTouch() {
        // Hides only the tile group; pin scales are left as they are.
        highlightGroup?.visibility = View.INVISIBLE
    }

    /**
     * Clear old highlights and display new ones.
     */
    open fun updateHighlightList(highlightList: HighlightList?, displayMode: DisplayMode) {
        this.highlightList = highlightList

        serverDelay = this.highlightList?.timeDelay

        processHighlightsToDisplayPin(displayMode)
    }

    /**
     * Pins are disabled and hidden but kept in the pool for reuse by the next pass.
     */
    private fun clearHighlightPins() {
        for (highlightPin in highlightPins) {
            highlightPin.isEnabled = false
            highlightPin.visibility = View.GONE
        }
    }
    /**
     * Clears pins immediately, then lays them out on the next message loop turn, once the seek bar
     * has been measured.
     */
    private fun processHighlightsToDisplayPin(displayMode: DisplayMode) {
        processLater = true

        clearHighlightPins()

        // Only the most recently queued pass lays out pins; earlier queued passes are skipped.
        val passId = ++pinPassId

        // Example: two calls before the message runs queue passes 1 and 2; when pass 1 runs
        // pinPassId is already 2, so it returns and only pass 2 places pins. A missing seek bar
        // also aborts, leaving processLater true.
        post {
            if (passId != pinPassId || !canBeShown(displayMode) || !::seekBar.isInitialized) {
                return@post
            }

            val pinOffset = highlightDrawableWidth / 2f
            val pinXTranslation = getPinXTranslation()
            val pinYTranslation = getPinYTranslation()
            val duration = seekBar.max

            highlightListFiltered.clear()
            highlightList?.highlights?.forEach { highlight ->
                processLater = false

                if (imageWidth > 0 && imageHeight > 0) {
                    Picasso.get().load(highlight.imageUrl).resize(imageWidth, imageHeight).fetch() // Precache image
                }

                // Converts the highlight timestamp into seek bar progress units, with 0 standing
                // in for a missing time or result.
                val durationBeforeProgram = TimeUtil.calculateTimeBeforeProgram(
                    highlight.highlightedAt?.time ?: 0,
                    duration,
                    serverDelay
                ) ?: 0
                val pinPosition = TimeshiftUtil.convertProgressToXPosition(
                    seekBar,
                    durationBeforeProgram
                ).toInt()
                // Highlights mapping before the start of the bar, or with a progress value at or
                // past seekBar.max, get no pin and are left out of the filtered list.
                if (pinPosition < 0) {
                    return@forEach
                }

                if (pinPosition + pinOffset >= duration || durationBeforeProgram >= duration) {
                    return@forEach
                }

                // Takes the first free pooled pin or creates one; a generated id is needed so the
                // ConstraintSet can pin its bottom to this view's bottom.
                val featureHighlightPin = highlightPins.firstOrNull { !it.isEnabled } ?: AppCompatImageView(context).apply {
                    setImageResource(R.drawable.ftv_player_seekbar_highlight)
                    id = View.generateViewId()
                    // New pins take no focus and are hidden from accessibility services.
                    isFocusable = false
                    isFocusableInTouchMode = false
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    highlightPins += this
                    addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    val newSet = ConstraintSet()
                    newSet.clone(this@HighlightView)
                    newSet.connect(id, ConstraintSet.BOTTOM, this@HighlightView.id, ConstraintSet.BOTTOM)
                    newSet.applyTo(this@HighlightView)
                }
                // Reset scale to unselected and store the highlight in the tag, which movePins,
                // selectPin and isHighlightEnabled read back.
                featureHighlightPin.apply {
                    isEnabled = true
                    visibility = View.VISIBLE
                    x = pinPosition + pinXTranslation
                    translationY = pinYTranslation
                    tag = highlight
                    scaleX = 1f
                    scaleY = 1f
                    setOnClickListener { view ->
                        showHighlightTile(highlight, true)
                        showPlayLayout()
                        selectPin(view)
                    }
                }
                highlightListFiltered.add(highlight)

                listener?.onHighlightDisplayed(highlight)
            }

            // Called once per completed pass, with an empty list when nothing was placed.
            listener?.onHighlightsFiltered(highlightListFiltered)
        }
    }

    /**
     * Highlight feature can be shown only in landscape mode with the fullscreen display mode.
     */
    private fun canBeShown(displayMode: DisplayMode): Boolean {
        // Both conditions are needed; portrait or any non-fullscreen mode hides the feature.
        return DeviceUtil.isLandscape(context) && displayMode == DisplayMode.Fullscreen
    }

    /**
     * Scales the pin tagged with the given highlight up and every other pin to the unselected
     * scale; null resets all pins.
     */
    protected fun selectPin(highlight: Highlight?) {
        highlightPins.forEach { pin ->
            val scale = if (pin.tag == highlight) pinSelectedScale else pinUnselectedScale
            pin.scaleX = scale
            pin.scaleY = scale
        }
    }

    /**
     * Refreshes pin positions first so the scaled pin sits at its current x.
     */
    private fun selectPin(view: View?) {
        movePins()
        selectPin(view?.tag as? Highlight)
    }

    /**
     * Reruns the pin pass only if an earlier pass could not place pins.
     */
    fun setSeekbar(seekBar: TimeshiftSeekbar, displayMode: DisplayMode) {
        this.seekBar = seekBar

        if (processLater) {
            processHighlightsToDisplayPin(displayMode)
        }
    }

    /**
     * The overlay and label swap visibility through alpha only, so both keep their layout and
     * clickability.
     */
    protected fun showPlayLayout() {
        playLayout?.alpha = 1f
        highlightLabel?.alpha = 0f
    }

    protected fun hidePlayLayout() {
        playLayout?.alpha = 0f
        highlightLabel?.alpha = 1f
    }

    /**
     * Hide this view
     *   - Hide the highlight tile
     *   - Hide the play layout
     */
    fun hide() {
        hideHighlightTile()
        hidePlayLayout()
    }

    /**
     * Recomputes x for each enabled pin from the current seek bar state and disables pins that now
     * fall outside the range, using the same bounds as the layout pass.
     */
    protected fun movePins() {
        val pinOffset = highlightDrawableWidth / 2f
        val pinXTranslation = getPinXTranslation()
        val duration = seekBar.max

        for (highlightPin in highlightPins) {
            if (!highlightPin.isEnabled) {
                continue
            }
            // Enabled pins always carry a Highlight tag, set in the layout pass.
            val highlight = highlightPin.tag as Highlight
            val durationBeforeProgram = TimeUtil.calculateTimeBeforeProgram(
                highlight.highlightedAt?.time ?: 0,
                duration,
                serverDelay
            ) ?: 0

            val pinPosition = TimeshiftUtil.convertProgressToXPosition(
                seekBar,
                durationBeforeProgram
            ).toInt()
            if (pinPosition < 0 || pinPosition + pinOffset >= duration || durationBeforeProgram >= duration) {
                highlightPin.isEnabled = false
            } else {
                highlightPin.x = pinPosition + pinXTranslation
            }
        }
    }

    /**
     * Pins are bottom-constrained, so this shifts them by half the seek bar height plus the
     * margin.
     */
    protected open fun getPinYTranslation(): Float {
        return seekBar.height / 2f + pinHeightMargin
    }

    /**
     * Maps seek bar x into this view's coordinates and centers the drawable. Example: left 40,
     * padding 10, space 20, width 16 gives 40 + 10 - 20 - 8 = 22, so a pin at x 100 lands at 122.
     */
    protected open fun getPinXTranslation(): Float {
        return seekBar.left + seekBar.paddingLeft - controllerHorizontalSpace - highlightDrawableWidth / 2f
    }

    /**
     * Returns true only when a user drag in landscape lands on a highlight and its tile is shown.
     * The duration is recorded before any early return.
     */
    open fun onProgressChanged(progress: Int, duration: Int, fromUser: Boolean): Boolean {
        videoDuration = duration
        if (!DeviceUtil.isLandscape(context)) {
            return false
        }

        if (!fromUser) {
            return false
        }

        movePins()

        // Returns null when no highlight matches progress, which hides the tile and resets pin
        // scales.
        val highlight = HighlightUtils.getHighlightAtPosition(highlightList, progress, duration, serverDelay, DeviceUtil.isTVDevice(context))
        if (highlight == null) {
            hideHighlightTile()
        } else {
            showHighlightTile(highlight, false)
            return true
        }

        return false
    }

    /**
     * The selected pin is identified by its scale, since selectPin sets it to exactly
     * pinSelectedScale.
     */
    fun getFocusedHighlight(): Highlight? {
        return highlightPins.firstOrNull { it.scaleX == pinSelectedScale }?.let { it.tag as Highlight }
    }

    /**
     * Inflate this view field when the configuration has changed.
     */
    internal fun onConfigurationChanged(displayMode: DisplayMode) {
        inflate(displayMode)
    }

    internal fun onDisplayModeChanged(displayMode: DisplayMode) {
        inflate(displayMode)
    }

    /**
     * Pins are hidden, but highlightList and the filtered list are kept.
     */
    fun onMediaStopped() {
        clearHighlightPins()
    }

    /**
     * Show tile of a highlight
     */
    protected fun showHighlightTile(v: View?, fromUser: Boolean) { showHighlightTile(v?.tag as Highlight? ?: return, fromUser) }

    /**
     * Does nothing outside landscape or when the highlight has no enabled pin.
     */
    private fun showHighlightTile(highlight: Highlight, fromUser: Boolean) {
        if (!DeviceUtil.isLandscape(context)) return
        if (!isHighlightEnabled(highlight)) return

        selectedHighlight = highlight

        if (videoDuration == 0) {
            videoDuration = seekBar.max
        }

        val duration = seekBar.max
        val durationBeforeProgram = TimeUtil.calculateTimeBeforeProgram(
            highlight.highlightedAt?.time ?: 0,
            duration,
            serverDelay
        ) ?: 0

        // Uses the pin's x on the bar to compute one translation applied to every tile element,
        // keeping them aligned above the pin.
        val pinXPosition = TimeshiftUtil.convertProgressToXPosition(seekBar, durationBeforeProgram)
        val xTranslation = TilesUtils.calculateXTranslation(
            pinXPosition,
            seekBar,
            imageWidth,
            controllerHorizontalSpace,
            durationBeforeProgram,
            videoDuration,
            width
        )

        imageView?.translationX = xTranslation
        titleView?.translationX = xTranslation
        subtitleView?.translationX = xTranslation
        playLayout?.translationX = xTranslation
        highlightLabel?.translationX = xTranslation
        highlightGroup?.visibility = View.VISIBLE

        // Loads the full image with a placeholder, cropped to the view bounds.
        imageView?.let {
            Picasso.get()
                .load(highlight.imageUrl)
                .placeholder(R.drawable.ftv_player_tile_placeholder)
                .fit()
                .centerCrop()
                .into(it)
        }
        titleView?.text = highlight.eventName
        subtitleView?.text = highlight.title

        selectPin(highlight)

        listener?.onHighlightTileShown(highlight, fromUser)
    }

    /**
     * True only for a highlight whose pin is currently enabled, so filtered-out highlights never
     * show a tile.
     */
    private fun isHighlightEnabled(highlight: Highlight?): Boolean {
        return highlightPins.any { it.isEnabled && it.tag as? Highlight == highlight }
    }

    protected fun hideHighlightTile() {
        highlightGroup?.visibility = View.INVISIBLE
        selectPin(highlight = null)
    }

    /**
     * Callbacks from this view to the controller; onTvFocusLost has a default no-op body, so
     * implementers may omit it.
     */
    interface Listener {

        fun onHighlightTileClicked(highlight: Highlight)

        fun onHighlightTileShown(highlight: Highlight, fromUser: Boolean)

        fun onHighlightsFiltered(highlights: List<Highlight>?)

        fun onHighlightDisplayed(highlight: Highlight)

        fun onTvFocusLost() {}
    }
}
