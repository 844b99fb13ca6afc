package com.talviren.radio.francebleu.android.present.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {

    /**
     * Delay to wait before doing an action when accessibility is enabled
     */
    const val INIT_DELAY_MILLIS = 500L

    /**
     * Returns true if accessibility services are enabled on the device
     */
    fun isAccessibilityEnabled(context: Context?): Boolean {
        // A null context, or a service that is not an AccessibilityManager, is reported as
        // disabled.
        val accessibilityService =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityService?.isEnabled ?: false
    }
}
