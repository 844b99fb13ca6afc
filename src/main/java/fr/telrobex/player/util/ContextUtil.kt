/*
 * Finds the hosting Activity from any Context and reads its window's display cutout.
 */
package fr.telrobex.player.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.DisplayCutout

@InternalApi
object ContextUtil {

    /**
     * Walks the context wrappers down to the activity, or null when there is none.
     */
    fun getActivity(context: Context?): Activity? {
        var current = context
        // Each step unwraps one baseContext layer; a non-wrapper context, such as the application
        // context, ends the walk with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * The display cutout of the activity's window, or null before Android P or when there is none.
     */
    fun getSafeCutout(context: Context?): DisplayCutout? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        // rootWindowInsets is null until the decor view is attached, so this returns null before
        // the window is shown.
        return getActivity(context)?.window?.decorView?.rootWindowInsets?.displayCutout
    }
}
