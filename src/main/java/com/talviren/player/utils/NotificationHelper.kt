/*
 * Marks a custom action's extras bundle to show or hide it on the standard notification.
 */
package com.talviren.player.utils

import android.os.Bundle

object NotificationHelper {
    fun setShowCustomActionOnStandardNotification(
        customActionExtras: Bundle,
        isVisible: Boolean
    ) {
        if (isVisible) {
            customActionExtras.putBoolean(
                "com.talviren.player.extra.notification.cutom.action.visible", true
            )
        } else {
            // Hiding removes the key instead of storing false, so an absent key means hidden.
            customActionExtras.remove(
                "com.talviren.player.extra.notification.cutom.action.visible"
            )
        }
    }
}
