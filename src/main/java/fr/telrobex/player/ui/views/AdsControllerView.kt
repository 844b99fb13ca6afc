/*
 * Lays out and drives the player controls shown during an ad: a countdown, a click-through link,
 * play/pause, fullscreen, a back arrow and an optional cast button. User taps are forwarded as
 * FtvPlayerControllerButton commands to a single Listener. AbstractFtvControllerView runs the
 * show/hide and click plumbing, and this subclass supplies its views through the find* overrides
 * and getViewsToAnimate. updateBackArrow and updateFullscreenButton store flags that
 * updateDimensions and getViewsToAnimate read later, so margins only follow a back-arrow change at
 * the next updateDimensions call.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil

open class AdsControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFtvControllerView(context, attrs, defStyleAttr) {

    /**
     * Every command goes through this single listener; while it is null, taps are silently
     * dropped.
     */
    internal var listener: Listener? = null

    /**
     * Each lookup runs once, on first access, and the view is then cached for the life of this
     * controller.
     */
    protected val counterView: TextView by lazy { findViewById(R.id.ftv_ads_counter) }
    private val moreInfoView by lazy { findViewById<View>(R.id.ftv_ads_more_info) }
    private val topGradient by lazy { findViewById<View>(R.id.ftv_ads_top_gradient) }
    private val playButton by lazy { findViewById<ImageButton>(R.id.ftv_ads_play_button) }
    private val fullscreenView by lazy { findViewById<ImageButton>(R.id.ftv_ads_fullscreen) }
    private val toggleView by lazy { findViewById<View>(R.id.accessibility_toggle_view) }
    private val backArrowView: View by lazy { findViewById(R.id.ftv_ads_back_arrow) }
    private val allScreenGradient by lazy { findViewById<View>(R.id.ftv_ads_gradient) }

    /**
     * Read by updateDimensions to choose the counter's left margin; fullscreenButtonAdded is read
     * by getViewsToAnimate.
     */
    private var backArrowEnabled = false
    private var fullscreenButtonAdded = true

    override fun updateDimensions() {
        val horizontalMargin = horizontalSpaceWidth
        val verticalMargin = verticalSpaceHeight

        // Controller margins
        (counterView.layoutParams as ConstraintLayout.LayoutParams).also {
            // Each params block edits the margins, then assigns the params back so the view picks
            // up the change. Example: with horizontalMargin 16 and button padding 8, the counter
            // sits at 16 when the back arrow is shown and at 24 otherwise.
            it.leftMargin = if (backArrowEnabled) {
                horizontalMargin
            } else {
                horizontalMargin + getDimen(R.dimen.ftv_player_button_padding)
            }
            it.topMargin = verticalMargin + getDimen(R.dimen.ftv_player_live_label_margin_top)
        }.apply { counterView.layoutParams = this }

        (moreInfoView.layoutParams as ConstraintLayout.LayoutParams).also {
            it.rightMargin = horizontalMargin
        }.apply { moreInfoView.layoutParams = this }

        (backArrowView.layoutParams as ConstraintLayout.LayoutParams).also {
            it.leftMargin = horizontalMargin
            it.topMargin = verticalMargin
        }.apply { backArrowView.layoutParams = this }

        (fullscreenView.layoutParams as ConstraintLayout.LayoutParams).also {
            it.rightMargin = horizontalMargin
        }.apply { fullscreenView.layoutParams = this }

        val bottomMargin = getDimen(R.dimen.ftv_player_controller_padding_top)

        // On tablets the play button is also repositioned. Both branches change fullscreenView's
        // bottom margin in place without reassigning its params, which relies on the requestLayout
        // below.
        if (DeviceUtil.isTabletDevice(context)) {
            (playButton.layoutParams as ConstraintLayout.LayoutParams)
                .also {
                    it.bottomMargin = bottomMargin
                    // Subtracting the button's own left padding lines its icon up with the side
                    // padding. Example: side padding 24 and paddingLeft 8 give a margin of 16.
                    it.leftMargin = getDimen(R.dimen.ftv_player_controller_padding_side) - playButton.paddingLeft
                }
                .apply { playButton.layoutParams = this }

            (fullscreenView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
        } else {
            // Off tablets, the button's own bottom padding is taken off the margin
            (fullscreenView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                bottomMargin - fullscreenView.paddingBottom
        }

        // Needed because the fullscreen bottom margin above was changed in place rather than
        // through a layoutParams assignment.
        requestLayout()
    }

    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)

        moreInfoView.setOnClickListener { listener?.onItemClick(FtvPlayerControllerButton.CLICK_THROUGH) }
        addMediaRouteButtonProvider()
        changeFocusOrderForTouchExploration()
    }

    fun updateRemainingDuration(timeLeft: Int) {
        // The counter only counts down: the value displayed before is kept in the tag,
        // and a time left greater than it is ignored, leaving the previous value displayed.
        if (timeLeft > 0 && (counterView.tag as Int? ?: timeLeft) >= timeLeft) {
            // Example: with tag 12, a timeLeft of 11 is shown and stored, while a timeLeft of 13
            // changes nothing.
            counterView.text = context.resources?.getString(R.string.ftv_player_ads_counter, timeLeft)
            counterView.tag = timeLeft
            counterView.visibility = View.VISIBLE
        } else if (timeLeft <= 0) {
            // Clearing the tag lets the next ad restart from a higher value; a stale tag of 5
            // would otherwise reject a new countdown starting at 30. INVISIBLE keeps the counter's
            // space in the layout.
            counterView.text = ""
            counterView.tag = null
            counterView.visibility = View.INVISIBLE
        }
    }

    fun displayClickThrough(show: Boolean) {
        // GONE removes the link's space, and the cast button is constrained to its start edge.
        moreInfoView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun changeFocusOrderForTouchExploration() {
        if (DeviceUtil.hasLollipopMr1()) {
            // The traversal-order attribute needs API 22, hence the guard; with it, a screen
            // reader reaches the play button before the more-info link.
            playButton.accessibilityTraversalBefore = R.id.ftv_ads_more_info
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ftv_ads_controller_view
    }

    override fun findPlayPauseView(): ImageButton = playButton

    override fun findFullscreenView(): ImageButton? = fullscreenView

    override fun findAccessibilityToggleView(): View = toggleView

    override fun findBackArrowView(): View? = backArrowView

    override fun onPlayClick() {
        listener?.onItemClick(FtvPlayerControllerButton.PLAY)
    }

    override fun onPauseClick() {
        listener?.onItemClick(FtvPlayerControllerButton.PAUSE)
    }

    override fun onStopClick() {
        listener?.onItemClick(FtvPlayerControllerButton.STOP)
    }

    override fun onBackArrowClicked() {
        listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
    }

    override fun onFullscreenClicked() {
        super.onFullscreenClicked()
        // displayMode is read after the base handler runs. Fullscreen maps to FULLSCREEN_OUT, and
        // any other mode maps to FULLSCREEN_IN.
        listener?.onItemClick(if (displayMode == DisplayMode.Fullscreen) FtvPlayerControllerButton.FULLSCREEN_OUT else FtvPlayerControllerButton.FULLSCREEN_IN)
    }

    /**
     * Controller visibility is judged by the play button alone.
     */
    override fun isVisible() = playButton.visibility == View.VISIBLE

    override fun show(withAutoHide: Boolean) {
        super.show(withAutoHide)
        // The top gradient moves opposite to the controls: hideView runs when they show, and
        // animateView runs when they hide.
        hideView(topGradient, 200L)
    }

    override fun hide(delayTime: Long) {
        super.hide(delayTime)
        animateView(topGradient)
    }

    /**
     * When the fullscreen button has been removed, it is left out of the show/hide animation.
     */
    override fun getViewsToAnimate() = if (fullscreenButtonAdded) {
        arrayOf(allScreenGradient, fullscreenView, playButton)
    } else {
        arrayOf(allScreenGradient, playButton)
    }

    internal fun onAdsPlayingStarted(adsType: AdsType) {
        // A preroll shows the controls with auto-hide; every other ad type hides them at once.
        if (adsType == AdsType.PREROLL) show(true)
        else hide(0)
    }

    override fun onMediaPlayingStarted(video: FtvVideo) {
        // setPlaying is queued with post on this view's message queue instead of running inline.
        post { setPlaying(true, false) }
    }

    fun updateBackArrow(backArrowEnabled: Boolean) {
        // The counter margin only follows this flag at the next updateDimensions call.
        this.backArrowEnabled = backArrowEnabled
        backArrowView.visibility = if (backArrowEnabled) View.VISIBLE else View.GONE
    }

    fun updateFullscreenButton(fullscreenButtonAdded: Boolean) {
        this.fullscreenButtonAdded = fullscreenButtonAdded
        fullscreenView.visibility = if (fullscreenButtonAdded) View.VISIBLE else View.GONE
    }

    override fun getPauseButtonContentDescription() = context.getString(R.string.ftv_player_desc_ads_pause)

    override fun getPlayButtonContentDescription() = context.getString(R.string.ftv_player_desc_ads_play)

    /**
     * Adds the media route button, placed at the start of the more info button and aligned on its top.
     */
    private fun addMediaRouteButtonProvider() {
        // When no cast button is provided, nothing is added. The id is set before addView and the
        // clone, so the cloned set contains the new child and connect can refer to it.
        getMediaRouteButton()?.let {
            val constraintSet = ConstraintSet()
            it.id = View.generateViewId()
            addView(getMediaRouteButton())
            constraintSet.clone(this)
            constraintSet.connect(it.id, ConstraintSet.END, R.id.ftv_ads_more_info, ConstraintSet.START)
            constraintSet.connect(it.id, ConstraintSet.TOP, R.id.ftv_ads_more_info, ConstraintSet.TOP)
            constraintSet.applyTo(this)
        }
    }

    /**
     * Ads are always reported as pausable by this controller.
     */
    override fun canPauseVideo() = true

    interface Listener {
        fun onItemClick(command: FtvPlayerControllerButton)
    }
}
