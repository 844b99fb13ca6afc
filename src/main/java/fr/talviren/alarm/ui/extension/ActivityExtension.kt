/*
 * Swaps a translucent status bar for an opaque one in the theme's dark primary color, then puts it
 * back. The original color is kept as a tag on the decor view, so restoreStatusBarColorIfNeeded
 * does nothing unless setStatusBarOpaqueIfNeeded has stored that tag first.
 */
package fr.talviren.alarm.ui.extension

import android.app.Activity
import android.view.WindowManager
import fr.talviren.alarm.ui.R

internal fun Activity.hasTranslucentStatus() =
    window?.attributes?.flags?.let {
        it and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0
    } ?: false

internal fun Activity.setStatusBarOpaqueIfNeeded() {
    if (hasTranslucentStatus()) {
        window.apply {
            // The color is saved only on the first call, so a second call cannot overwrite the
            // original with the opaque color.
            if (decorView.getTag(R.id.tag_alarm_view_status_bar_original_color) == null) {
                decorView.setTag(
                    R.id.tag_alarm_view_status_bar_original_color,
                    this@setStatusBarOpaqueIfNeeded.window.statusBarColor
                )
            }

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = context.colorPrimaryDark()
        }
    }
}

internal fun Activity.restoreStatusBarColorIfNeeded() {
    window.apply {
        if (decorView.getTag(R.id.tag_alarm_view_status_bar_original_color) != null) {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The stored color is applied only when the tag really holds an Int.
            decorView.getTag(R.id.tag_alarm_view_status_bar_original_color)
                ?.takeIf { it is Int }
                ?.let {
                    statusBarColor = it as Int
                }
        }
    }
}
