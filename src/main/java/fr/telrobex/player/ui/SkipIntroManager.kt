/*
 * Controls a skip-intro button that shows while playback is inside the intro window and, when
 * tapped, seeks to the intro's end. showOrHide decides visibility from the playback position, the
 * stealth flag, the display mode and whether the controller is visible. The first display hides
 * itself on a timer. After that, the button follows the controller, and onControllerHide hides it
 * along with the controls. reset clears both flags so the next intro gets a fresh timed first
 * display.
 */
package fr.telrobex.player.ui

import android.view.View
import android.widget.TextView
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.utils.AnimUtils
import fr.telrobex.player.webservice.model.gateway.SkipIntro
import kotlin.math.roundToInt

class SkipIntroManager(private val textView: TextView) {

    interface Listener {
        fun onShow()
        fun seekTo(position: Int)
    }

    /**
     * Posted to end the first display; show and hide remove it so an older timer cannot fade the
     * button later.
     */
    private val hideRunnable: Runnable = Runnable {
        hide()
    }

    internal var listener : Listener? = null
    internal var skipIntro: SkipIntro? = null

    /**
     * Set by show, so the timed first display starts only once.
     */
    private var alreadyShowed = false
    /**
     * Set when the first-display timer fires; after that, visibility follows the controller.
     */
    private var firstImpressionCompleted = false

    init {
        textView.visibility = View.GONE
        textView.setOnClickListener {
            // The tap seeks to timecode plus duration, rounded; if either value is missing, the
            // tap does nothing.
            skipIntro?.duration?.let { duration ->
                skipIntro?.timecode?.let { timecode ->
                    listener?.seekTo((timecode + duration).roundToInt())
                }
            }
        }
    }

    internal fun onControllerHide(duration: Long) {
        // Until the timed first display has finished, only its own timer hides the button.
        if (firstImpressionCompleted) {
            hide(duration)
        }
    }

    internal fun reset() {
        alreadyShowed = false
        firstImpressionCompleted = false
    }

    internal fun showOrHide(playbackPos: Int, stealth: Boolean, playerMode: DisplayMode, fullscreenHideAlways: Boolean, controllerVisible: Boolean) {
        skipIntro?.let { skipIntro ->
            if (skipIntro.duration == null || skipIntro.timecode == null || skipIntro.timeBeforeDismiss == null) {
                textView.visibility = View.GONE
                return
            }
            // Without stealth, the button may appear only in fullscreen with fullscreenHideAlways
            // set; with stealth, the next check requires at least one of the two.
            if (!stealth
                && (!fullscreenHideAlways || DisplayMode.Fullscreen != playerMode)
            ) {
                textView.visibility = View.GONE
                return
            }
            if (stealth
                && !fullscreenHideAlways
                && DisplayMode.Fullscreen != playerMode
            ) {
                textView.visibility = View.GONE
                return
            }

            // The window is [timecode, end) with end rounded: timecode 10 and duration 30.4 give
            // positions 10 through 39.
            if (playbackPos.toFloat() >= skipIntro.timecode!!
                && playbackPos < (skipIntro.timecode!! + skipIntro.duration!!).roundToInt()
            ) {
                if (!firstImpressionCompleted) {
                    // First display: auto-hide after timeBeforeDismiss or at the end of the intro, whichever comes first
                    if (!alreadyShowed) {
                        show()
                        // Seconds become milliseconds: with timeBeforeDismiss 8 at position 35 in
                        // that window, min(8, 40 - 35) = 5 gives 5000 ms.
                        val duration =
                            minOf(
                                skipIntro.timeBeforeDismiss!!,
                                (skipIntro.timecode!! + skipIntro.duration!!).roundToInt() - playbackPos
                            ) * 1000L
                        textView.postDelayed(hideRunnable, duration)
                        textView.postDelayed({ firstImpressionCompleted = true }, duration)
                    }
                    // While the timed first display runs, the button is left as it is.
                    return
                } else {
                    if (controllerVisible) {
                        show()
                        return
                    }
                }
            }
            // Reached outside the window, or after the first display while the controller is
            // hidden.
            hide()
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    private fun show() {
        // onShow fires only when the button goes from not visible to visible.
        if (textView.visibility != View.VISIBLE) {
            listener?.onShow()
        }
        textView.removeCallbacks(hideRunnable)
        AnimUtils.fadeIn(textView, 200L)
        alreadyShowed = true
    }

    private fun hide(animDuration: Long = 200L) {
        textView.removeCallbacks(hideRunnable)
        AnimUtils.fadeOut(textView, animDuration)
    }
}
