/*
 * A subclass supplies the layout and its buttons, and init inflates and wires them. Media
 * callbacks then drive setPlaying, which swaps the play/pause icon and arms or cancels the
 * auto-hide timer. show, hide and toggle fade the views from getViewsToAnimate. The shared hidding
 * flag marks a fade-out in progress, so a show can interrupt it. init must run first, since
 * eventsManager and every find call depend on it.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode

/**
 * The controls drawn over the video (player or ads): inflates its layout into itself, wires the
 * play/pause, fullscreen and back buttons, and fades its views in and out, hiding them again
 * after a delay.
 */
abstract class AbstractFtvControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFtvControllerItemView {

    companion object {
        /**
         * While playing, the controls stay up this long after the last interaction; each delayHide
         * call restarts the count.
         */
        const val AUTO_HIDE_DELAY_MS = 4000L
        const val FADE_DURATION_MS = 300L
    }

    protected lateinit var eventsManager: EventsManager

    var currentFtvVideo: FtvVideo? = null
        protected set

    var displayMode: DisplayMode = DisplayMode.InLine
        protected set

    /** True while the views are fading out. */
    protected var hidding = false

    /** True while the loader is shown. */
    protected var loaderVisibility = false

    /**
     * Mirrors the last setPlaying value; delayHide and playPause read this flag, not the player.
     */
    private var playing = false

    private var metadataListener: LiveMetadataListener? = null
    protected val liveMetadataListener: LiveMetadataListener?
        get() = metadataListener

    private var mediaRoute: View? = null
    protected val mediaRouteButton: View?
        @JvmName("mediaRouteButtonView") get() = mediaRoute

    protected val accessibilityManager: AccessibilityManager?
        get() = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /** Side margins of the controls, a share of the view's width. */
    protected val horizontalSpaceWidth: Int
        get() = resources.getDimensionPixelSize(R.dimen.ftv_player_controller_horizontal_space)

    /** Top and bottom margins of the controls. */
    protected val verticalSpaceHeight: Int
        get() = resources.getDimensionPixelSize(R.dimen.ftv_player_controller_vertical_space)

    /**
     * A single instance, so removeCallbacks can cancel the auto-hide that delayHide posted.
     */
    private val hideRunnable = Runnable { hide() }

    abstract fun getLayoutId(): Int
    abstract fun findFullscreenView(): ImageButton?
    abstract fun findPlayPauseView(): ImageButton
    abstract fun findAccessibilityToggleView(): View
    abstract fun findBackArrowView(): View?
    abstract fun onPlayClick()
    abstract fun onPauseClick()
    abstract fun onStopClick()
    abstract fun onBackArrowClicked()
    abstract fun isVisible(): Boolean
    abstract fun getViewsToAnimate(): Array<View>

    /**
     * The layout must be inflated before the find calls look up its buttons; setPlaying(false,
     * false) then shows the play icon and clears any pending auto-hide.
     */
    open fun init(eventsManager: EventsManager) {
        this.eventsManager = eventsManager
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        findPlayPauseView().setOnClickListener { playPause() }
        findFullscreenView()?.setOnClickListener { onFullscreenClicked() }
        findBackArrowView()?.setOnClickListener { onBackArrowClicked() }
        findAccessibilityToggleView().setOnClickListener { toggle() }
        setPlaying(false, false)
    }

    fun setLiveMetadataListener(listener: LiveMetadataListener?) {
        metadataListener = listener
    }

    fun setMediaRouteButton(button: View?) {
        mediaRoute = button
    }

    fun getMediaRouteButton(): View? = mediaRoute

    /**
     * A null mode leaves the current one unchanged.
     */
    open fun onDisplayModeChanged(displayMode: DisplayMode?) {
        displayMode?.let { this.displayMode = it }
    }

    open fun onFullscreenClicked() {
        delayHide()
    }

    open fun show(isConfigChanged: Boolean) {
        // Clearing hidding stops a fade-out still running from calling onHideViewFinished; the
        // auto-hide timer then restarts.
        hidding = false
        getViewsToAnimate().forEach { animateView(it) }
        delayHide()
    }

    open fun hide(delay: Long = 0L) {
        // Cancels a pending auto-hide so it cannot fire again after this hide has begun.
        removeCallbacks(hideRunnable)
        hidding = true
        val views = getViewsToAnimate()
        // With nothing to fade, the hide completes at once, so onHideViewFinished still runs.
        if (views.isEmpty()) {
            onHideViewFinished()
            return
        }
        views.forEachIndexed { index, view ->
            view.animate().cancel()
            // All views share the same delay and duration, so only the last view's end action
            // reports completion, and only once; a show meanwhile clears hidding or cancels the
            // animation, so nothing is reported.
            view.animate().alpha(0f).setStartDelay(delay).setDuration(FADE_DURATION_MS).withEndAction {
                view.visibility = View.INVISIBLE
                if (index == views.lastIndex && hidding) onHideViewFinished()
            }.start()
        }
    }

    open fun onHideViewFinished() {
        hidding = false
    }

    fun delayHide() {
        removeCallbacks(hideRunnable)
        // Only while playing, so a paused player keeps its controls on screen; removing first
        // makes repeated calls restart the 4000 ms window rather than queue several hides.
        if (playing) postDelayed(hideRunnable, AUTO_HIDE_DELAY_MS)
    }

    open fun toggle() {
        // A tap during a fade-out brings the controls back instead of hiding them again.
        if (isVisible() && !hidding) hide() else show(false)
    }

    /** Fades the view in. */
    protected fun animateView(view: View?) {
        view ?: return
        // Cancelling drops a running fade-out, whose end action would otherwise hide the view
        // after this fade-in.
        view.animate().cancel()
        // Only a view that is not visible restarts from transparent; a visible one fades up from
        // its current alpha.
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setStartDelay(0L).setDuration(FADE_DURATION_MS).start()
    }

    /** Fades the view out after delay. */
    protected fun hideView(view: View?, delay: Long = 0L) {
        view ?: return
        view.animate().cancel()
        // Unlike hide, the end state is GONE, so the view also stops taking layout space.
        view.animate().alpha(0f).setStartDelay(delay).setDuration(FADE_DURATION_MS)
            .withEndAction { view.visibility = View.GONE }.start()
    }

    open fun onLoaderDisplayed(visible: Boolean) {
        loaderVisibility = visible
    }

    open fun onMediaPlayingStarted(video: FtvVideo) {
        currentFtvVideo = video
        setPlaying(true, false)
    }

    open fun onMediaPlaying() {
        setPlaying(true, false)
    }

    open fun onMediaPaused() {
        setPlaying(false, false)
    }

    open fun onMediaStopped() {
        setPlaying(false, false)
    }

    /**
     * True when there is no current video, or when it is not live, since null is not equal to
     * true.
     */
    open fun canShowBackwardButton(): Boolean = currentFtvVideo?.isLive != true

    open fun canPauseVideo(): Boolean = true

    fun isPlaying(): Boolean = playing

    fun playPause() {
        // Paused leads to play; playing and pausable leads to pause; playing but not pausable
        // leads to stop.
        when {
            !playing -> onPlayClick()
            canPauseVideo() -> onPauseClick()
            else -> onStopClick()
        }
        // Restarts the auto-hide window, using the playing flag as it stands after the click
        // handler.
        delayHide()
    }

    /**
     * Shows the play or the pause (or stop) button; with fromUser the new button takes the
     * accessibility focus.
     */
    fun setPlaying(playing: Boolean, fromUser: Boolean) {
        this.playing = playing
        val button = findPlayPauseView()
        if (playing) {
            // When canPauseVideo is false, the stop icon replaces pause, matching the onStopClick
            // branch of playPause.
            button.setImageResource(if (canPauseVideo()) R.drawable.ftv_player_ic_pause else R.drawable.ftv_player_ic_stop)
            button.contentDescription = getPauseButtonContentDescription()
            delayHide()
        } else {
            button.setImageResource(R.drawable.ftv_player_ic_play)
            button.contentDescription = getPlayButtonContentDescription()
            // Paused or stopped: the pending auto-hide is dropped so the controls stay visible.
            removeCallbacks(hideRunnable)
        }
        if (fromUser) manageAutoFocus()
    }

    /** Gives the accessibility focus to the play/pause button when touch exploration is on. */
    fun manageAutoFocus() {
        if (accessibilityManager?.isTouchExplorationEnabled == true) {
            // Posted, so the focus event is sent after the current message, once the icon and
            // description are set.
            findPlayPauseView().post { findPlayPauseView().sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED) }
        }
    }

    open fun getPauseButtonContentDescription(): String = context.getString(R.string.ftv_player_desc_pause)

    open fun getPlayButtonContentDescription(): String = context.getString(R.string.ftv_player_desc_play)

    /**
     * Does nothing by default; subclasses whose sizes follow the screen override it.
     */
    override fun updateDimensions() {}
}
