package fr.telrobex.player.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * TalkBack utils.
 *
 */
@InternalApi
object AccessibilityUtils {

    /**
     * Default auto focus delay before announce talkback
     */
    const val DEFAULT_DELAY_BEFORE_AUTO_FOCUS = 320L

    /**
     * Return the accessibility manager.
     * @param context
     * @return the accessibility manager, may be null if not available.
     */
    fun getAccessibilityManager(context: Context): AccessibilityManager? {
        // The safe cast gives null instead of throwing when the service is unavailable.
        return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    /**
     * Check if legacy accessibility is enabled.
     * @param context
     * @return true if accessibility is enabled, false otherwise.
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        // Checks touch exploration (screen reader active), not the general accessibility flag. A
        // missing manager counts as disabled.
        return getAccessibilityManager(context)?.isTouchExplorationEnabled ?: false
    }

    /**
     * Send an [AccessibilityEvent.TYPE_VIEW_FOCUSED] event on the view after [delay]
     * @param delay The delay after which the view is focused in millisecond
     * @return The current view
     */
    fun View?.doAutoFocus(delay: Long = DEFAULT_DELAY_BEFORE_AUTO_FOCUS): View? {
        // On a null receiver nothing is posted and null is returned. Otherwise the focus event is
        // sent after delay milliseconds, 320 by default.
        this?.postDelayed(
                {
                    this.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                },
                delay
        )
        return this
    }
}
