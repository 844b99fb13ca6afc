/*
 * Holds two accessibility helpers: one posts a delayed focus event on a view, the other looks up
 * the system accessibility manager.
 */
package fr.telrobex.player.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {

    /**
     * Automatically focus on given view once the given delay has elapsed.
     */
    fun doAutoFocus(view: View?, delay: Long = FOCUS_DELAY_IN_MS): View? {
        // A null view posts nothing and returns null, so a caller can chain on the result.
        view ?: return null

        // The event is sent after the delay, 320 milliseconds by default, through the view's own
        // message queue.
        view.postDelayed({
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, delay)
        return view
    }

    /**
     * The safe cast returns null rather than throwing if the service is missing or of another
     * type.
     */
    fun getAccessibilityManager(context: Context): AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    private const val FOCUS_DELAY_IN_MS: Long = 320
}
