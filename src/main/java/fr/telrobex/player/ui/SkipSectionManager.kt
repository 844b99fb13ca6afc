package fr.telrobex.player.ui

import android.view.View
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.views.SkipSectionType
import fr.telrobex.player.ui.views.SkipSectionView
import fr.telrobex.player.utils.AnimUtils
import fr.telrobex.player.utils.SkipSectionUtils
import fr.telrobex.player.webservice.model.gateway.SkipSection
import java.util.Timer
import java.util.TimerTask

/**
 * Shows and hides each skip-section button from the playback position, the device type, the
 * display mode and the orientation, and forwards clicks as seeks.
 */
class SkipSectionManager(
    val skipSectionViews: List<SkipSectionView>,
    private val listener: Listener
) {
    private var skipSectionTimer: Timer? = null
    private var initialYPosition: Float? = null

    /**
     * Taken from the first view, so an empty list throws here. This is first read when a button is
     * shown or hidden.
     */
    private val animationYOffset: Float by lazy {
        skipSectionViews.first().resources.getDimensionPixelSize(R.dimen.ftv_player_skip_intro_animation_yoffset).toFloat()
    }

    init {
        // initialize components of skipSectionViews
        skipSectionViews.forEach {
            it.visibility = View.GONE
            initClickListener(it)
        }
    }

    private fun initClickListener(view: SkipSectionView) {
        view.setOnClickListener {
            // Clicks only seek when a target position can be computed. The view's type must be set
            // by then.
            val targetSeekPosition = SkipSectionUtils.getTargetSeekPosition(view.skipSection)
            targetSeekPosition?.let {
                listener.seekTo(targetSeekPosition.toInt(), view.type!!)
            }
        }
    }

    // show/hide skipSection button depends video configuration
    fun showOrHide(
        position: Float,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean,
        controllerShown: Boolean = false,
        displayOrConfigChanged: Boolean = false
    ) {
        skipSectionViews.forEach {
            // Views without a section or timecode are left untouched, keeping their current
            // visibility.
            if (it.skipSection?.timecode == null) return@forEach
            val section = it.skipSection!!
            if (skipSectionNotAvailable(section, isTablet, displayMode, isLandscape)) {
                it.visibility = View.GONE
            } else {
                if (SkipSectionUtils.canShowSkipSection(position, it.skipSection!!)) {
                    // We need to display a skipSection button
                    //  - if it's never appeared yet (first impression)
                    if (!it.firstImpressionCompleted && (it.firstImpressionInProgress || !it.alreadyShown)) {
                        // The first impression starts once: the button is shown, then marked
                        // completed after a delay computed from the current position. Until then
                        // the in-progress flag blocks this branch.
                        if (!it.firstImpressionInProgress && !it.alreadyShown) {
                            show(it, noAnim = displayOrConfigChanged)
                            it.postDelayed({
                                it.firstImpressionCompleted = true
                                it.firstImpressionInProgress = false
                            }, SkipSectionUtils.getDelayImpressionCompleted(it.skipSection, position))
                            it.firstImpressionInProgress = true
                        }
                        // Else first impression is in progress, we do nothing so that it doesn't produce a flicker
                    } else {
                        // When we have a config change we don't want to trigger an animation,
                        // we just want to hide/show the button.
                        if (controllerShown) {
                            show(it, noAnim = displayOrConfigChanged)
                        } else {
                            hide(it)
                        }
                    }
                } else {
                    hide(it)
                }
            }
        }
    }

    /**
     * Determines if a skip section is not available based on the section's state, device type, display mode, and orientation.
     *
     * A section is considered not available if:
     * - The section's fields (e.g. start and end positions) are `null`.
     * - The device is not a tablet and is either not in landscape or not in fullscreen mode.
     * - The device is a tablet, not in fullscreen mode, and the orientation isn't landscape.
     *
     * @param section The skip section to check.
     * @param isTablet Whether the device is a tablet.
     * @param displayMode The current display mode (e.g., fullscreen or piP).
     * @param isLandscape Whether the orientation of the device is landscape.
     * @return `true` if the skip section is not available; `false` otherwise.
     */
    private fun skipSectionNotAvailable(section: SkipSection, isTablet: Boolean,  displayMode: DisplayMode,  isLandscape: Boolean): Boolean {
        // Phones need both landscape and fullscreen. Tablets need landscape or fullscreen.
        return (section.areFieldsNull()
                // On phones
                || (!isTablet && (!isLandscape || DisplayMode.Fullscreen != displayMode))
                // On tablets
                || (isTablet && !isLandscape && DisplayMode.Fullscreen != displayMode))
    }

    /**
     * Buttons still in their first impression stay visible when the controller hides.
     */
    internal fun onControllerHide(delayHiding: Long) {
        skipSectionViews.forEach {
            if (it.firstImpressionCompleted) {
                hide(it, delayHiding)
            }
        }
    }

    internal fun onTextViewDimensionsUpdated() {
        // Set this at the first onLayoutChange so we can move up and down the y position
        // of the skipSection button after
        initialYPosition = skipSectionViews.firstOrNull()?.y
    }

    private fun show(view: SkipSectionView, noAnim: Boolean = false) {
        // The show is reported only when the view is hidden or off its resting y. Repeated calls
        // on a settled button don't report it again.
        if (view.visibility != View.VISIBLE || view.y != initialYPosition) {
            listener.onShow(view.type!!)
        }
        if (!noAnim) {
            AnimUtils.cancelAndFadeInWithYTranslation(
                view,
                200L,
                animationYOffset,
                initialYPosition
            ) {
                // Set only when the fade-in completes.
                view.alreadyShown = true
            }
        } else {
            view.visibility = View.VISIBLE
            view.alpha = 1f
        }
    }

    private fun hide(view: SkipSectionView, duration: Long = 200L) {
        AnimUtils.cancelAndFadeOutWithYTranslation(
            view, duration, animationYOffset, initialYPosition
        )
        // Clearing this lets a later showOrHide restart the first impression while alreadyShown is
        // still false.
        view.firstImpressionInProgress = false
    }

     fun onPositionUpdated(parentView: View, videoPosition: Int, isTablet: Boolean, displayMode: DisplayMode, isLandscape: Boolean, controllerShown: Boolean = false, displayOrConfigChanged: Boolean = false) {
        // Cancelling the previous timer drops its pending task, so only the schedule for the
        // latest position can fire.
        reinitSkipSectionTimer()
        scheduleSkipSectionViewsVisibility(parentView, videoPosition, isTablet, displayMode, isLandscape, controllerShown, displayOrConfigChanged)
     }

    private fun reinitSkipSectionTimer() {
        skipSectionTimer?.cancel()
        skipSectionTimer = Timer()
    }

    /**
     * At most one task is scheduled: the first view with a timecode and a delay (to display, or
     * else to dismiss) wins and the method returns.
     */
    private fun scheduleSkipSectionViewsVisibility(parentView: View, videoPosition: Int, isTablet: Boolean, displayMode: DisplayMode, isLandscape: Boolean, controllerShown: Boolean, displayOrConfigChanged: Boolean) {
        var delay: Float? = null

        skipSectionViews.forEach { skipSectionView ->
            skipSectionView.skipSection?.timecode?.let {
                delay = SkipSectionUtils.getDelayBeforeDisplay(videoPosition, it)
                if (delay == null) {
                    delay = SkipSectionUtils.getDelayBeforeDismiss(videoPosition, skipSectionView.skipSection!!)
                    delay?.let {
                        scheduleSkipSectionDisplay(it.toFloat(), parentView, videoPosition, isTablet, displayMode, isLandscape, controllerShown, displayOrConfigChanged)
                        return
                    }
                } else {
                    // Schedule a timer to show or hide skipSection at the right moment
                    delay?.let {
                        scheduleSkipSectionDisplay(it, parentView, videoPosition, isTablet, displayMode, isLandscape, controllerShown, displayOrConfigChanged)
                        return
                    }
                }
            }
        }
    }

    private fun scheduleSkipSectionDisplay(delay: Float, parentView: View, videoPosition: Int, isTablet: Boolean, displayMode: DisplayMode, isLandscape: Boolean, controllerShown: Boolean, displayOrConfigChanged: Boolean) {
        skipSectionTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so view changes are posted to the
                // view's thread.
                parentView.post {
                    // Uses the position expected when the timer fires, e.g. position 100 with
                    // delay 2.5 gives 102.5.
                    showOrHide(videoPosition + delay, isTablet, displayMode, isLandscape, controllerShown, displayOrConfigChanged)
                }
            }
        }, (delay * 1000).toLong())
    }

    interface Listener {
        fun seekTo(position: Int, type: SkipSectionType)
        fun onShow(type: SkipSectionType)
    }
}
